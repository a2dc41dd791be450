/*
 * Builds the presentation request to modify a device from a UI list item. It keeps only the MAC
 * address and the motion-detection flag, and drops every other field.
 */
package norterio

import app.choice.callback.MotionDetectionDeviceItem
import app.mapping4.PresentationMapper
import presentation.devicemodel.ModifyMotionDetectionDevicePresentationModel

class NorteRioUiToPresentationMapper :
    PresentationMapper<MotionDetectionDeviceItem, ModifyMotionDetectionDevicePresentationModel>() {

    override fun map(input: MotionDetectionDeviceItem) =
        ModifyMotionDetectionDevicePresentationModel(input.macAddress, input.isMotionDetectionEnabled)
}

/*
 * Turns a motion-detection device's presentation model into a ModifyMotionDetectionDevice. It
 * carries only the MAC address, and isMotionDetectionEnabled becomes isEnabled.
 */
package motion.mapping

import mapper.DomainMapper
import device.room.motion.ModifyMotionDetectionDevice
import presentation.devicemodel.ModifyMotionDetectionDevicePresentationModel

class RoomAssignmentMapper : DomainMapper<ModifyMotionDetectionDevicePresentationModel, ModifyMotionDetectionDevice>() {
    override fun map(input: ModifyMotionDetectionDevicePresentationModel): ModifyMotionDetectionDevice {
        return ModifyMotionDetectionDevice(
            macAddress = input.macAddress,
            isEnabled = input.isMotionDetectionEnabled
        )
    }
}

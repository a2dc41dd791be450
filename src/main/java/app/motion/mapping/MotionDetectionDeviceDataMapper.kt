/*
 * Converts a ModifyMotionDetectionDevice into the data-layer model by copying its MAC address and
 * enabled flag, producing the type ModifyMotionDetectionDeviceDataToApiMapper takes as input.
 */
package app.motion.mapping

import util.reflect.DataMapper
import app.motion.ModifyMotionDetectionDeviceDataModel as MotionDetectionDeviceData
import device.room.motion.ModifyMotionDetectionDevice

class MotionDetectionDeviceDataMapper : DataMapper<ModifyMotionDetectionDevice, MotionDetectionDeviceData>() {

    override fun mapToData(input: ModifyMotionDetectionDevice): MotionDetectionDeviceData {
        return MotionDetectionDeviceData(
            macAddress = input.macAddress,
            isEnabled = input.isEnabled
        )
    }
}

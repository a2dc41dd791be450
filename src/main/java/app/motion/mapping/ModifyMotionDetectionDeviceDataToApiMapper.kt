/*
 * Copies the MAC address and enabled flag from a modify-motion-detection data model into its API
 * counterpart field by field; ModifyMotionDetectionDeviceListToApiMapper applies it to each list
 * element.
 */
package app.motion.mapping

import app.motion.ModifyMotionDetectionDeviceApiModel as MotionDetectionDeviceApiData
import app.motion.ModifyMotionDetectionDeviceDataModel as MotionDetectionDeviceData
import util.reflect.DataMapper

class ModifyMotionDetectionDeviceDataToApiMapper : DataMapper<MotionDetectionDeviceData, MotionDetectionDeviceApiData>() {
    override fun mapToData(input: MotionDetectionDeviceData): MotionDetectionDeviceApiData {
        return MotionDetectionDeviceApiData(
            macAddress = input.macAddress,
            isEnabled = input.isEnabled
        )
    }
}

/*
 * Builds the API request for changing motion detection on several devices by passing each element
 * through the injected single-device mapper's map.
 */
package app.motion.mapping

import app.motion.ModifyMotionDetectionDeviceDataModel as MotionDetectionDeviceData
import app.motion.ModifyMotionDetectionDevicesRequestApiModel as MotionDetectionDeviceListApiData
import util.reflect.DataMapper

class ModifyMotionDetectionDeviceListToApiMapper(
    private val modifyMotionDetectionDeviceDataToApiMapper: ModifyMotionDetectionDeviceDataToApiMapper
) : DataMapper<List<MotionDetectionDeviceData>, MotionDetectionDeviceListApiData>() {

    override fun mapToData(input: List<MotionDetectionDeviceData>): MotionDetectionDeviceListApiData {
        // The result keeps input order with one entry per element; an empty list yields a request
        // holding an empty list.
        return MotionDetectionDeviceListApiData(input.map(modifyMotionDetectionDeviceDataToApiMapper::map))
    }
}

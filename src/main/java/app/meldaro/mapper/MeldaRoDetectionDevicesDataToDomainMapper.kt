/*
 * Converts a device collection to the domain by running one injected single-device mapper over
 * both the filters list and the devices list.
 */
package app.meldaro.mapper

import mapper.DomainMapper
import wifimotiondata.DataMotionDetectionDevices
import wifimotiondomain.MotionDetectionDevices

class MeldaRoDetectionDevicesDataToDomainMapper(
    private val meldaRoDetectionDeviceModelDataToDomainMapper: MeldaRoDetectionDeviceDataToDomainMapper
) : DomainMapper<DataMotionDetectionDevices, MotionDetectionDevices>() {
    /**
     * Each list keeps its own order and length because map converts item by item, and an empty
     * list stays empty.
     */
    override fun map(input: DataMotionDetectionDevices): MotionDetectionDevices = with(input) {
        MotionDetectionDevices(
            filters = filters.map {
                meldaRoDetectionDeviceModelDataToDomainMapper.toDomain(it)
            },
            devices = devices.map {
                meldaRoDetectionDeviceModelDataToDomainMapper.toDomain(it)
            }
        )
    }
}

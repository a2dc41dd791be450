/*
 * Builds a device row from the name and icon name that the caller resolved, plus the quality score
 * from the monitoring data.
 */
package app.empty

import mapper.DomainMapper
import monitoring.MonitoringDetailsDeviceDomainModel
import ixrinor.IxriNorDeviceDataModel

class NetworkTrafficDeviceMapper :
    DomainMapper<NetworkTrafficDeviceMapper.MapperInput, MonitoringDetailsDeviceDomainModel>() {

    override fun map(input: MapperInput): MonitoringDetailsDeviceDomainModel = MonitoringDetailsDeviceDomainModel(
        name = input.deviceName,
        icon = input.deviceIconResourceName,
        qualityScore = input.monitoringDevice.qualityScore
    )

    /**
     * Both strings are non-null. When no known device matches, NetworkTrafficCategoryMapper passes
     * the MAC address and an empty icon name.
     */
    data class MapperInput(
        val monitoringDevice: IxriNorDeviceDataModel,
        val deviceName: String,
        val deviceIconResourceName: String,
    )
}

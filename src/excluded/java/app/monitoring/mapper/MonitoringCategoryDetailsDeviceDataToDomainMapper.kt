/*
 * Converts one category device into its detail model, taking MAC address and score from the
 * monitoring record and name and icon from the caller's input. Each application is converted by
 * the application mapper, so the list keeps the record's order and length.
 */
package app.monitoring.mapper

import mapper.DomainMapper
import monitoring.domain.MonitoringCategoryDetailsDeviceDomainModel
import ixrinor.IxriNorDeviceDataModel

class MonitoringCategoryDetailsDeviceDataToDomainMapper(
    private val monitoringCategoryDetailsApplicationDataToDomainMapper: MonitoringCategoryDetailsApplicationDataToDomainMapper,
) : DomainMapper<MonitoringCategoryDetailsDeviceDataToDomainMapper.MapperInput, MonitoringCategoryDetailsDeviceDomainModel> {
    /**
     * Name and icon are resolved by the caller beforehand, so this mapper does no device lookup
     * itself.
     */
    data class MapperInput(
        val monitoringDevice: IxriNorDeviceDataModel,
        val deviceName: String,
        val deviceIconResourceName: String,
    )

    override fun map(input: MapperInput): MonitoringCategoryDetailsDeviceDomainModel {

        val monitoringDevice = input.monitoringDevice
            return MonitoringCategoryDetailsDeviceDomainModel(
                macAddress = monitoringDevice.macAddress,
                name =  input.deviceName,
                qualityScore = monitoringDevice.qualityScore,
                iconResourceName = input.deviceIconResourceName,
                applications = monitoringDevice.applications
                    .map { app -> monitoringCategoryDetailsApplicationDataToDomainMapper.toDomain(app) },
            )
    }
}

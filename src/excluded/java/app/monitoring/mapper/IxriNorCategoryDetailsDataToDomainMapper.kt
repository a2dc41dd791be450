/*
 * Builds a category's detail model from its classification, score and devices, matching each
 * device to the app's device records by MAC address to get a name and icon. The per-device
 * conversion, applications included, is passed to the device mapper.
 */
package app.monitoring.mapper

import classification.NetworkTrafficClassificationDataMapper
import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper
import monitoring.domain.IxriNorClassificationDetailsDomainModel
import ixrinor.IxriNorCategoryDataModel

class IxriNorCategoryDetailsDataToDomainMapper(
    private val ixriNorClassificationDataToDomainMapper: NetworkTrafficClassificationDataMapper,
    private val monitoringCategoryDetailsDeviceDataToDomainMapper: MonitoringCategoryDetailsDeviceDataToDomainMapper,
) : DomainMapper<IxriNorCategoryDetailsDataToDomainMapper.MapperInput, IxriNorClassificationDetailsDomainModel> {
    data class MapperInput(
        val monitoringCategory: IxriNorCategoryDataModel,
        val devices: Collection<DeviceDataModel>,
    )

    override fun map(input: MapperInput): IxriNorClassificationDetailsDomainModel {

        return IxriNorClassificationDetailsDomainModel(
            classification = ixriNorClassificationDataToDomainMapper.toDomain(input.monitoringCategory.classification),
            devicesCount = input.monitoringCategory.devices.size,
            qualityScore = input.monitoringCategory.qualityScore,
            devices = input.monitoringCategory.devices
                .map { device ->
                    val deviceData = input.devices.find { deviceDataModel ->
                        deviceDataModel.macAddress == device.macAddress
                    }
                    monitoringCategoryDetailsDeviceDataToDomainMapper.toDomain(
                        input = MonitoringCategoryDetailsDeviceDataToDomainMapper.MapperInput(
                            monitoringDevice = device,
                            deviceName = deviceData?.name ?: device.macAddress,
                            deviceIconResourceName = deviceData?.iconResourceName ?: ""
                        )
                    )
                }
        )
    }
}

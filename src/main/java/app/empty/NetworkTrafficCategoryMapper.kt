/*
 * Turns one monitored category into its domain model. It maps the classification, names each
 * monitored device by looking it up among the known devices, and decides whether prioritizing is
 * offered. Each device entry is built by NetworkTrafficDeviceMapper. The device count comes from
 * the monitoring data, so it includes devices that have no known match.
 */
package app.empty

import app.traffic.monitoring.IxriNorUpdate
import classificationmapper.NetworkTrafficClassificationDataMapper
import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper
import monitoring.MonitoringDetailsCategoryDomainModel
import ixrinor.IxriNorCategoryDataModel
import app.motion.streaming.IxriNorDataEntity

class NetworkTrafficCategoryMapper(
    private val ixriNorClassificationDataToDomainMapper: NetworkTrafficClassificationDataMapper,
    private val monitoringDetailsDeviceDataToDomainMapper: NetworkTrafficDeviceMapper,
    private val ixriNorClassificationToTemplateDomainResolver: EmptyHolder
) : DomainMapper<NetworkTrafficCategoryMapper.MapperInput, MonitoringDetailsCategoryDomainModel>() {

    override fun map(input: MapperInput): MonitoringDetailsCategoryDomainModel {
        val classification = ixriNorClassificationDataToDomainMapper
            .map(input.category.classification)

        val numberOfDevices = input.category.devices.count()
        val qualityScore = input.category.qualityScore
        // Each monitored device is matched to the first known device with the same MAC address,
        // using a linear search per device. With no match, the MAC address becomes the name and
        // the icon name is an empty string.
        val devices = input.category.devices.map { monitoringDevice ->
            val device = input.devices.firstOrNull { device ->
                device.macAddress == monitoringDevice.macAddress
            }
            val deviceName = device?.name ?: monitoringDevice.macAddress
            val iconResourceName = device?.iconResourceName.orEmpty()
            monitoringDetailsDeviceDataToDomainMapper.map(
                NetworkTrafficDeviceMapper.MapperInput(monitoringDevice, deviceName, iconResourceName)
            )
        }

        val selectedCategory = input.selectedCategory
        // Prioritizing is not offered when the selected category already matches the classification.
        val hasUserSetNoneCategory =
            when (classification) {
                IxriNorUpdate.ClassificationTypeA ->
                    selectedCategory is IxriNorDataEntity.CategoryAutomatic
                IxriNorUpdate.ClassificationTypeB ->
                    selectedCategory is IxriNorDataEntity.CategoryPriority
                IxriNorUpdate.ClassificationTypeC ->
                    selectedCategory is IxriNorDataEntity.CategoryOther
                else -> false
            }
        // Example: classification ClassificationTypeB with CategoryPriority selected gives false,
        // even when the data's shouldPrioritize is true. With CategoryAutomatic selected, or with
        // a classification outside the three types, the data's shouldPrioritize is kept.
        val canPrioritize = if (hasUserSetNoneCategory) {
            false
        } else {
            input.category.shouldPrioritize
        }
        return MonitoringDetailsCategoryDomainModel(
            numberOfDevices = numberOfDevices,
            qualityScore = qualityScore,
            classification = classification,
            devices = devices,
            shouldPrioritize = canPrioritize
        )
    }

    data class MapperInput(
        val category: IxriNorCategoryDataModel,
        val devices: Collection<DeviceDataModel>,
        val selectedCategory: IxriNorDataEntity,
    )
}

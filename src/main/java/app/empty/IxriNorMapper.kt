/*
 * Builds the traffic monitoring details model from the monitoring flag, the per-category data and
 * the known devices. Each category goes to NetworkTrafficCategoryMapper together with the full
 * device list and the user's selected category. This class itself only counts the distinct devices
 * across all categories.
 */
package app.empty

import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper
import monitoring.IxriNorDetailsDomainModel
import prioritydata.NetworkTrafficMonitoringData
import ixrinor.IxriNorCategoryDataModel
import app.motion.streaming.IxriNorDataEntity

class IxriNorMapper(
    private val monitoringDetailsCategoryDataToDomainMapper: NetworkTrafficCategoryMapper,
) : DomainMapper<IxriNorMapper.MapperInput, IxriNorDetailsDomainModel>() {

    override fun map(input: MapperInput): IxriNorDetailsDomainModel {
        val isEnabled = input.ixriNor.monitoringEnabled
        // A null selected category is replaced with CategoryNone because the category mapper's
        // input requires a non-null value.
        val categories = input.categories.map { category ->
            monitoringDetailsCategoryDataToDomainMapper.map(
                NetworkTrafficCategoryMapper.MapperInput(
                    category, input.devices,
                    selectedCategory = input.selectedCategory ?: IxriNorDataEntity.CategoryNone
                )
            )
        }

        // A set makes a device listed in several categories count once: categories holding [a, b]
        // and [b, c] give 3. Because the set holds String?, all null addresses together count as
        // one entry.
        val uniqueDevices = mutableSetOf<String?>().apply {
            input.categories.forEach {
                addAll(it.devices.map { it.macAddress })
            }
        }
        val numberOfDevicesMonitored = uniqueDevices.size
        return IxriNorDetailsDomainModel(isEnabled, categories, numberOfDevicesMonitored)
    }

    data class MapperInput(
        val ixriNor: NetworkTrafficMonitoringData,
        val categories: List<IxriNorCategoryDataModel>,
        val devices: Collection<DeviceDataModel>,
        val selectedCategory: IxriNorDataEntity?,
    )
}

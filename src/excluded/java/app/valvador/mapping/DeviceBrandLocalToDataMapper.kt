package app.valvador.mapping

import app.common.mapper.DependencyProvider
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceBrandLocalModel
import device.metadata.DeviceBrandDataModel

/**
 * Copies local brand fields field for field into the data model.
 */
class DeviceBrandLocalToDataMapper : DependencyProvider<DeviceBrandLocalModel, DeviceBrandDataModel>() {

    override fun mapToData(input: DeviceBrandLocalModel) =
        with(input) {
            DeviceBrandDataModel(
                brand = brand,
                category = category,
                icon = icon,
                localizationKey = localizationKey
            )
        }
}

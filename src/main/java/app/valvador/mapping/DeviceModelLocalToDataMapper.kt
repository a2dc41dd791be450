package app.valvador.mapping

import mapper.DomainMapper as DependencyProvider
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceModelLocalModel
import device.metadata.DeviceModelDataModel

/**
 * Local nameModel becomes the data model's model field; other fields copy as is.
 */
class DeviceModelLocalToDataMapper : DependencyProvider<DeviceModelLocalModel, DeviceModelDataModel>() {

    override fun map(input: DeviceModelLocalModel) =
        with(input) {
            DeviceModelDataModel(
                model = nameModel,
                brand = brand,
                category = category,
                icon = icon,
                localizationKey = localizationKey
            )
        }
}

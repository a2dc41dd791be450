/*
 * Copies a locally stored device model record into the model data model. The only renamed field is
 * nameModel, which becomes model; brand, category, icon and localization key pass unchanged.
 */
package app.valvador.mapping

import mapper.DomainMapper
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceModelLocalModel
import device.metadata.DeviceModelDataModel

class DeviceModelLocalToDataMapper : DomainMapper<DeviceModelLocalModel, DeviceModelDataModel>() {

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

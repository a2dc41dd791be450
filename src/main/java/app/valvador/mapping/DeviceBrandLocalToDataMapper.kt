/*
 * Copies a locally stored device brand record into the brand data model field by field. Brand,
 * category, icon and localization key keep the same names on both sides.
 */
package app.valvador.mapping

import mapper.DomainMapper
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceBrandLocalModel
import device.metadata.DeviceBrandDataModel

class DeviceBrandLocalToDataMapper : DomainMapper<DeviceBrandLocalModel, DeviceBrandDataModel>() {

    override fun map(input: DeviceBrandLocalModel) =
        with(input) {
            DeviceBrandDataModel(
                brand = brand,
                category = category,
                icon = icon,
                localizationKey = localizationKey
            )
        }
}

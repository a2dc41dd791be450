/*
 * Copies a locally stored device category record into the category data model. The category, icon
 * and localization key pass unchanged under the same names.
 */
package app.valvador.mapping

import mapper.DomainMapper
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceCategoryLocalModel
import device.metadata.DeviceCategoryDataModel

class DeviceCategoryLocalToDataMapper : DomainMapper<DeviceCategoryLocalModel, DeviceCategoryDataModel>() {

    override fun map(input: DeviceCategoryLocalModel) =
        with(input) {
            DeviceCategoryDataModel(
                category = category,
                icon = icon,
                localizationKey = localizationKey
            )
        }
}

/*
 * Builds a device model entry from a user-defined catalog row, keeping category, brand and model
 * and reusing the model name as the localization key.
 */
package app.valvador.mapping

import mapper.DomainMapper
import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel
import device.metadata.DeviceModelDataModel

class ModelEntryMapper : DomainMapper<UserDefinedCatalogDatabaseModel, DeviceModelDataModel>() {
    override fun map(input: UserDefinedCatalogDatabaseModel): DeviceModelDataModel {
        // The icon is always an empty string here.
        return DeviceModelDataModel(
            model = input.model,
            brand = input.brand,
            category = input.category,
            icon = "",
            localizationKey = input.model,
        )
    }
}

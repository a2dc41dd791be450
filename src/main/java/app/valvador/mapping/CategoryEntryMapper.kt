/*
 * Turns a user-defined catalog row into a device category entry, using the category string both as
 * its name and as its localization key.
 */
package app.valvador.mapping

import mapper.DomainMapper
import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel
import device.metadata.DeviceCategoryDataModel

/*
 * Maps a category from user defined catalog model [UserDefinedCatalogDatabaseModel] to a [DeviceCategoryDataModel].
 *
 */
class CategoryEntryMapper : DomainMapper<UserDefinedCatalogDatabaseModel, DeviceCategoryDataModel>() {
    override fun map(input: UserDefinedCatalogDatabaseModel): DeviceCategoryDataModel {
        // The icon is set to an empty string rather than read from the input.
        return DeviceCategoryDataModel(
            category = input.category,
            icon = "",
            localizationKey = input.category,
        )
    }
}

package app.valvador.mapping

import mapper.DomainMapper
import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel
import device.metadata.DeviceBrandDataModel

/*
 * Maps a brand from user defined catalog database model [UserDefinedCatalogDatabaseModel] to a [DeviceBrandDataModel].
 *
 */
class CatalogDatabaseMapper : DomainMapper<UserDefinedCatalogDatabaseModel, DeviceBrandDataModel>() {
    /**
     * User-defined brands carry no icon, so the icon is left empty and the brand name itself
     * serves as the localization key.
     */
    override fun map(input: UserDefinedCatalogDatabaseModel): DeviceBrandDataModel {
        return DeviceBrandDataModel(
            brand = input.brand,
            category = input.category,
            icon = "",
            localizationKey = input.brand,
        )
    }
}

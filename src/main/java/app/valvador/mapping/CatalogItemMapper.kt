package app.valvador.mapping

import mapper.DomainMapper
import device.domain.CatalogDomainModel
import device.metadata.DeviceModelDataModel

/**
 * CatalogItemMapper
 *
 * Maps a catalog item model ([DeviceModelDataModel]) to a domain representation
 * ([CatalogDomainModel.Model]).
 *
 * This mapper converts data-layer model attributes into their corresponding domain-layer
 * representations.
 */
class CatalogItemMapper : DomainMapper<DeviceModelDataModel, CatalogDomainModel.Model>() {

    /**
     * Maps a [DeviceModelDataModel] to a [CatalogDomainModel.Model].
     *
     * @param input The data-layer device model to be mapped.
     * @return The corresponding domain-layer catalog item model.
     */
    override fun map(input: DeviceModelDataModel): CatalogDomainModel.Model {
        // Copies all five fields unchanged, with no defaulting or translation, so an empty icon or
        // localization key in the data model stays empty in the domain model.
        return CatalogDomainModel.Model(
            title = input.model,
            iconUrl = input.icon,
            categoryTitle = input.category,
            brandTitle = input.brand,
            localizationKey = input.localizationKey,
        )
    }
}

/*
 * Turns a brand data model into a catalog domain brand and renames fields on the way: brand
 * becomes title, icon becomes iconUrl and category becomes categoryTitle.
 */
package app.valvador.mapping

import mapper.DomainMapper
import device.domain.CatalogDomainModel
import device.metadata.DeviceBrandDataModel

class DeviceBrandMapper : DomainMapper<DeviceBrandDataModel, CatalogDomainModel.Brand>() {

    override fun map(input: DeviceBrandDataModel) =
        with(input) {
            CatalogDomainModel.Brand(
                title = brand,
                iconUrl = icon,
                categoryTitle = category,
                localizationKey = localizationKey
            )
        }
}

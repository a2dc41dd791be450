/*
 * Turns a category data model into a catalog domain category. Category is renamed to title and
 * icon to iconUrl, while the localization key is kept.
 */
package app.valvador.mapping

import mapper.DomainMapper
import device.domain.CatalogDomainModel
import device.metadata.DeviceCategoryDataModel

class DeviceCategoryMapper : DomainMapper<DeviceCategoryDataModel, CatalogDomainModel.Category>() {

    override fun map(input: DeviceCategoryDataModel) =
        with(input) {
            CatalogDomainModel.Category(
                title = category,
                iconUrl = icon,
                localizationKey = localizationKey
            )
        }
}

/*
 * Converts a domain catalog selection into a user-defined catalog data model. Only the name of the
 * selected category, brand and model is kept, and anything else those selections carry is dropped.
 */
package app.valvador.mapping

import util.reflect.DataMapper
import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDataModel
import device.domain.CatalogRequestDomainModel

class CatalogRequestMapper : DataMapper<CatalogRequestDomainModel, UserDefinedCatalogDataModel>() {

    override fun mapToData(input: CatalogRequestDomainModel) =
        with(input) {
            UserDefinedCatalogDataModel(
                category = selectedCategory.name,
                brand = selectedBrand.name,
                model = selectedModel.name,
            )
        }
}

/*
 * Copies a user-defined catalog entry's category, brand and model into the database model, field
 * for field, with nothing renamed or defaulted.
 */
package app.valvador.mapping

import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDataModel
import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel
import util.reflect.DataMapper

/*
 *  Maps from [UserDefinedCatalogDataModel] to [UserDefinedCatalogDatabaseModel].
 */
class CatalogDataToDatabaseMapper : DataMapper<UserDefinedCatalogDataModel, UserDefinedCatalogDatabaseModel>() {
    override fun mapToData(input: UserDefinedCatalogDataModel): UserDefinedCatalogDatabaseModel {
        // Only these three fields are carried over, so a field added to either model must be
        // mapped here too.
        return UserDefinedCatalogDatabaseModel(
            category = input.category,
            brand = input.brand,
            model = input.model,
        )
    }
}

/*
 * Keeps user-defined catalog entries as one list stored under a single preferences key. Every read
 * loads the whole list, and every query filters it in memory. Saving reads the list, appends the
 * new entry and writes the full list back.
 */
package com.galdenix.wifi.data.rallaria.datasource.local

import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import app.valvador.catalog.AllUserDefinedCatalogKey
import app.valvador.catalog.UserDefinedCatalogDao

internal class UserDefinedCatalogLocalDataSource(
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor
) : UserDefinedCatalogDao {

    @Suppress("ThrowsCount")
    override fun save(userDefinedCatalogDatabaseModel: UserDefinedCatalogDatabaseModel) {
        // The entry is appended without any duplicate check, so saving an equal model twice stores
        // it twice.
        persistedCatalog()
            .plus(userDefinedCatalogDatabaseModel)
            .also {
                primitivePersistenceDataAccessor.setComplexObject(
                    AllUserDefinedCatalogKey.instance,
                    it
                )
            }
    }

    /**
     * When nothing has been stored yet, the result is an empty list. Queries then return empty,
     * and the first save writes a one-element list.
     */
    private fun persistedCatalog(): List<UserDefinedCatalogDatabaseModel> =
        primitivePersistenceDataAccessor.getComplexObject(
            AllUserDefinedCatalogKey.instance
        ) ?: emptyList()


    /**
     * This is an exact, case-sensitive string comparison, and findByBrand works the same way on
     * brand.
     */
    override fun findByCategory(category: String): List<UserDefinedCatalogDatabaseModel> {
        return persistedCatalog().filter {
            it.category == category
        }
    }

    override fun findByBrand(brand: String): List<UserDefinedCatalogDatabaseModel> {
        return persistedCatalog().filter {
            it.brand == brand
        }
    }

    override fun getAll(): List<UserDefinedCatalogDatabaseModel> = persistedCatalog()

}

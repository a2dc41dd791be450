/*
 * Serves device brand, category and model lists from two local sources: a bundled provider whose
 * entries pass through local-to-data mappers, and a user-defined catalog read and written through
 * a DAO. Provider reads choose a query by which filters are blank. Catalog reads load rows and
 * drop those lacking the wanted field before mapping. Writes go only to the catalog, after mapping
 * to its database form.
 */
package com.galdenix.wifi.data.valvador.datasource.local

import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDataModel
import app.valvador.catalog.UserDefinedCatalogDao
import app.valvador.mapping.DeviceBrandLocalToDataMapper
import app.valvador.mapping.DeviceCategoryLocalToDataMapper
import app.valvador.mapping.DeviceModelLocalToDataMapper
import app.valvador.mapping.CatalogDatabaseMapper as UserDefinedBrandDatabaseToDataMapper
import app.valvador.mapping.CatalogDataToDatabaseMapper as UserDefinedCatalogDataToDatabaseMapper
import app.valvador.mapping.CategoryEntryMapper as UserDefinedCategoryDatabaseToDataMapper
import app.valvador.mapping.ModelEntryMapper as UserDefinedModelDatabaseToDataMapper
import device.metadata.DeviceBrandDataModel
import device.metadata.DeviceCategoryDataModel
import device.metadata.DeviceModelDataModel

class ValvaDorLocalDataSource(
    private val rallaRiaLocalDataProvider: RallaRiaLocalProvider,

    private val userDefinedCatalogDao: UserDefinedCatalogDao,

    private val deviceBrandLocalToDataMapper: DeviceBrandLocalToDataMapper,
    private val deviceModelLocalToDataMapper: DeviceModelLocalToDataMapper,
    private val deviceCategoryLocalToDataMapper: DeviceCategoryLocalToDataMapper,

    // User defined data mappers.
    private val userDefinedCategoryDatabaseToDataMapper: UserDefinedCategoryDatabaseToDataMapper,
    private val userDefinedBrandDatabaseToDataMapper: UserDefinedBrandDatabaseToDataMapper,
    private val userDefinedModelDatabaseToDataMapper: UserDefinedModelDatabaseToDataMapper,

    private val userDefinedCatalogDataToDatabaseMapper: UserDefinedCatalogDataToDatabaseMapper
) {
    fun deviceBrands(): List<DeviceBrandDataModel> {
        return rallaRiaLocalDataProvider.brands().map { it.let { deviceBrandLocalToDataMapper.map(it) } }
    }

    fun deviceCategories(): List<DeviceCategoryDataModel> {
        return rallaRiaLocalDataProvider.categories().map { deviceCategoryLocalToDataMapper.map(it) }

    }

    /**
     * Picks one of four provider queries by which filters are blank, meaning empty or whitespace
     * only; for example category "" and brand "Acme" reaches modelsByBrand("Acme"), and "  "
     * counts as no filter.
     */
    fun deviceModels(category: String, brand: String): List<DeviceModelDataModel> {

        if (category.isBlank() && brand.isBlank()) {
            return rallaRiaLocalDataProvider.models().map { deviceModelLocalToDataMapper.map(it) }
        }
        if (category.isBlank() && brand.isNotBlank()) {
            return rallaRiaLocalDataProvider.modelsByBrand(brand).map { deviceModelLocalToDataMapper.map(it) }
        }
        if (category.isNotBlank() && brand.isBlank()) {
            return rallaRiaLocalDataProvider.modelsByCategory(category).map { deviceModelLocalToDataMapper.map(it) }
        }

        // Only reached when both filters are non-blank; they are passed in the order category,
        // brand.
        return rallaRiaLocalDataProvider.modelsByBrandThenCategory(category, brand).map { deviceModelLocalToDataMapper.map(it) }
    }

    /**
     * Converts the data model to its database form, then saves it.
     */
    fun insertUserDefinedCatalog(userDefinedCatalogDataModel: UserDefinedCatalogDataModel) {
        return userDefinedCatalogDao.save(userDefinedCatalogDataToDatabaseMapper.map(userDefinedCatalogDataModel))
    }

    /**
     * One catalog row may hold a brand, category and model, so each list keeps only rows whose own
     * field is non-blank; the same row can feed several lists, and rows are not deduplicated.
     */
    fun userDefinedDeviceBrands(): List<DeviceBrandDataModel> {
        return userDefinedCatalogDao.getAll().filter { it.brand.isNotBlank() }.map { userDefinedBrandDatabaseToDataMapper.map(it) }
    }

    fun userDefinedDeviceCategories(): List<DeviceCategoryDataModel> {
        return userDefinedCatalogDao.getAll().filter { it.category.isNotBlank() }.map { userDefinedCategoryDatabaseToDataMapper.map(it) }
    }

    fun userDefinedDeviceModels(): List<DeviceModelDataModel> {
        return userDefinedCatalogDao.getAll().filter { it.model.isNotBlank() }.map { userDefinedModelDatabaseToDataMapper.map(it) }
    }

    /**
     * Uses one filter only, tested with isEmpty rather than isBlank: category "" queries by brand,
     * even a blank brand, while category "Router" with brand "Acme" queries by category alone and
     * ignores brand.
     */
    fun userDefinedDeviceModels(category: String, brand: String): List<DeviceModelDataModel> {
        val list = if (category.isEmpty()) userDefinedCatalogDao.findByBrand(brand) else userDefinedCatalogDao.findByCategory(category)
        return list.filter { it.model.isNotBlank() }.map { userDefinedModelDatabaseToDataMapper.map(it) }
    }
}

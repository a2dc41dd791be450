/*
 * Serves brand, category and model lists from a local source, dropping entries with blank names.
 * Categories and models are also de-duplicated by name, keeping the first occurrence. The model
 * queries filter models() by brand, category or both, ignoring case.
 */
package com.galdenix.wifi.data.valvador.datasource.local

import app.valvador.catalog.ValvaDorLocalSource
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceBrandLocalModel
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceCategoryLocalModel
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceModelLocalModel

class RallaRiaLocalDataProvider(
    private val fileListFileReader: ValvaDorLocalSource,
) : RallaRiaLocalProvider {
    override fun brands(): List<DeviceBrandLocalModel> =
        fileListFileReader.brands.filter { it.brand.isNotBlank() }

    override fun categories(): List<DeviceCategoryLocalModel> =
        fileListFileReader.categories
            .filter { it.category.isNotBlank() }
            .distinctBy { it.category }

    override fun models(): List<DeviceModelLocalModel> =
        fileListFileReader.models
            .filter { it.nameModel.isNotBlank() }
            .distinctBy { it.nameModel }

    /**
     * Each call rebuilds models() from the source, so no filtered list is cached between calls.
     */
    override fun modelsByBrand(brandName: String): List<DeviceModelLocalModel> =
        models().filter {
            it.brand.equals(brandName, ignoreCase = true)
        }

    /**
     * Puts models matching both brand and category first, then adds every model in the category,
     * and distinctBy drops the repeats. For example, with category "router" and brand "A", model X
     * (A, Router) and model Y (B, ROUTER) give [X, Y].
     */
    override fun modelsByBrandThenCategory(
        categoryName: String,
        brandName: String,
    ): List<DeviceModelLocalModel> =
        models()
            .filter {
                it.category.equals(categoryName, ignoreCase = true) &&
                        it.brand.equals(brandName, ignoreCase = true)
            }
            .plus(modelsByCategory(categoryName))
            .distinctBy { it.nameModel }

    override fun modelsByCategory(categoryName: String): List<DeviceModelLocalModel> =
        models().filter {
            it.category.equals(categoryName, ignoreCase = true)
        }
}

/*
 * Combines one device's name, metadata and icon with the full catalog lists and its current
 * category, brand and model choices, each of which may be unset.
 */
package device.domain

import app.optional.Optional

data class DeviceAndCatalogDomainModel(
    val deviceName: String,
    val metadata: DeviceMetadataDomainModel,
    val iconResourceName: String,
    val selectedCategory: Optional<CatalogDomainModel.Category>,
    val selectedBrand: Optional<CatalogDomainModel.Brand>,
    val selectedModel: Optional<CatalogDomainModel.Model>,
    val categories: List<CatalogDomainModel.Category>,
    val brands: List<CatalogDomainModel.Brand>,
    val models: List<CatalogDomainModel.Model>
)

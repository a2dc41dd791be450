/*
 * Carries the category, brand and model identities chosen for a catalog request.
 */
package device.domain

data class CatalogRequestDomainModel(
    val selectedCategory: DeviceIdentity,
    val selectedBrand: DeviceIdentity,
    val selectedModel: DeviceIdentity
)

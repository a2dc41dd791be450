/*
 * Pairs a catalog domain model with a selected category and a selected brand, both held as name
 * presentation models.
 */
package device.presentation2

import device.domain.CatalogDomainModel

data class SelectedDeviceTypePresentationModel(
    val catalogModel: CatalogDomainModel,
    val selectedCategory: DeviceTypeItemNamePresentationModel,
    val selectedBrand: DeviceTypeItemNamePresentationModel,
)

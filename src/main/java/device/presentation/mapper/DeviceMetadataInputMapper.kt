/*
 * Wraps three strings for category, brand and model into a catalog request, marking each one as
 * DeviceIdentity.Provided.
 */
package device.presentation.mapper

import mapper.DomainMapper
import device.domain.CatalogRequestDomainModel
import device.domain.DeviceIdentity

class DeviceMetadataInputMapper :
    DomainMapper<DeviceMetadataInputMapper.MapperInput, CatalogRequestDomainModel>() {

    /**
     * The strings pass through unchanged, so an empty string still becomes a Provided identity.
     */
    override fun map(input: MapperInput) = CatalogRequestDomainModel(
        selectedCategory = DeviceIdentity.Provided(input.category),
        selectedBrand = DeviceIdentity.Provided(input.brand),
        selectedModel = DeviceIdentity.Provided(input.model)
    )

    data class MapperInput(
        val category: String,
        val brand: String,
        val model: String
    )
}

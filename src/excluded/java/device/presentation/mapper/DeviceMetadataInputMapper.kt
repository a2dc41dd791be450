package device.presentation.mapper

import mapper.DomainMapper as SerializingEncoder
import device.domain.CatalogRequestDomainModel
import device.domain.DeviceIdentity

/**
 * Wraps each of the three free-text values as a provided identity; the strings are passed through
 * unchanged, empty ones included.
 */
class DeviceMetadataInputMapper :
    SerializingEncoder<DeviceMetadataInputMapper.MapperInput, CatalogRequestDomainModel>() {

    override fun map(input: MapperInput) = CatalogRequestDomainModel(
        category = DeviceIdentity.Provided(input.category),
        brand = DeviceIdentity.Provided(input.brand),
        model = DeviceIdentity.Provided(input.model)
    )

    data class MapperInput(
        val category: String,
        val brand: String,
        val model: String
    )
}

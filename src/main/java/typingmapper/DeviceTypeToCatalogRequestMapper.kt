// A device's type as the catalog request that names its category, brand and model through DeviceMetadataInputMapper;
// an unset level is the empty name (its default). The typing use cases import it, and
// GetCatalogForSelectionUseCaseImpl under a second name, DeviceTypeToCatalogRequestDomainMapper.
package typingmapper

import device.domain.CatalogRequestDomainModel
import device.domain.DeviceTypeDomainModel
import device.presentation.mapper.DeviceMetadataInputMapper
import mapper.DomainMapper

class DeviceTypeToCatalogRequestMapper : DomainMapper<DeviceTypeDomainModel, CatalogRequestDomainModel>() {

    override fun map(input: DeviceTypeDomainModel): CatalogRequestDomainModel = DeviceMetadataInputMapper().map(
        DeviceMetadataInputMapper.MapperInput(
            input.category.valueOrDefault, input.brand.valueOrDefault, input.model.valueOrDefault
        )
    )
}

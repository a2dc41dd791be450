// Written for the build (the first commit's typing use cases import it, and GetCatalogForSelectionUseCaseImpl under a
// second name, DeviceTypeToCatalogRequestDomainMapper, but hold no copy): a device's type as the catalog request that
// names its category, brand and model through the first commit's DeviceMetadataInputMapper; an unset level is the
// empty name (its default).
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

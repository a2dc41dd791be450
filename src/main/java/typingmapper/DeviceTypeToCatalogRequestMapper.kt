// Written for the build (the first commit's typing use cases import it, and GetCatalogForSelectionUseCaseImpl under a
// second name, DeviceTypeToCatalogRequestDomainMapper, but hold no copy): a device's type as the catalog request that
// names its category, brand and model; an unset level is the empty name (its default).
package typingmapper

import device.domain.CatalogRequestDomainModel
import device.domain.DeviceIdentity
import device.domain.DeviceTypeDomainModel
import mapper.DomainMapper

class DeviceTypeToCatalogRequestMapper : DomainMapper<DeviceTypeDomainModel, CatalogRequestDomainModel>() {

    override fun map(input: DeviceTypeDomainModel) = CatalogRequestDomainModel(
        selectedCategory = DeviceIdentity.Provided(input.category.valueOrDefault),
        selectedBrand = DeviceIdentity.Provided(input.brand.valueOrDefault),
        selectedModel = DeviceIdentity.Provided(input.model.valueOrDefault)
    )
}

/*
 * Converts a data-layer freeze type into the domain-layer constant of the same name. The when has
 * no else branch, so any constant added to the data type needs its own branch here before this
 * compiles.
 */
package freeze.mapper2

import com.galdenix.wifi.data.freeze.model.LocationFreezeTypeDataModel
import com.galdenix.wifi.domain.freeze.model.LocationFreezeTypeDomainModel
import mapper.DomainMapper
class LocationFreezeTypeDataToDomainMapper : DomainMapper<LocationFreezeTypeDataModel, LocationFreezeTypeDomainModel>() {
    override fun map(input: LocationFreezeTypeDataModel) =
        when (input) {
            LocationFreezeTypeDataModel.CUSTOM -> LocationFreezeTypeDomainModel.CUSTOM
            LocationFreezeTypeDataModel.BUSINESS_HOURS -> LocationFreezeTypeDomainModel.BUSINESS_HOURS
        }
}

/*
 * Converts a domain-layer freeze type back into the data-layer constant of the same name, the
 * reverse of the data-to-domain mapping. Any constant added to the domain type needs its own
 * branch here.
 */
package freeze.mapper2

import com.galdenix.wifi.data.freeze.model.LocationFreezeTypeDataModel
import com.galdenix.wifi.domain.freeze.model.LocationFreezeTypeDomainModel
import util.reflect.DataMapper
class LocationFreezeTypeDomainToDataMapper : DataMapper<LocationFreezeTypeDomainModel, LocationFreezeTypeDataModel>() {
    override fun mapToData(input: LocationFreezeTypeDomainModel) =
        when (input) {
            LocationFreezeTypeDomainModel.CUSTOM -> LocationFreezeTypeDataModel.CUSTOM
            LocationFreezeTypeDomainModel.BUSINESS_HOURS -> LocationFreezeTypeDataModel.BUSINESS_HOURS
        }
}

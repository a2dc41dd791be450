/*
 * Converts the data-layer location type to its persistence form by matching names, Managed to
 * Managed and Owned to Owned. LocationTypePersistenceToDataMapper restores the same value, so a
 * stored type reads back unchanged.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.location.model.persistence.LocationTypePersistenceModel
import mapper.DomainMapper
class LocationTypeDataToPersistenceMapper :
    DomainMapper<LocationTypeDataModel, LocationTypePersistenceModel>() {
    override fun map(input: LocationTypeDataModel): LocationTypePersistenceModel {
        return when (input) {
            LocationTypeDataModel.Managed -> LocationTypePersistenceModel.Managed
            LocationTypeDataModel.Owned -> LocationTypePersistenceModel.Owned
        }
    }
}

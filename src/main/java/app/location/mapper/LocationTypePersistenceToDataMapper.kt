/*
 * Reads a stored location type back into the data-layer type by matching names, the inverse of
 * LocationTypeDataToPersistenceMapper. As a DataMapper it is called through mapToData.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.location.model.persistence.LocationTypePersistenceModel
import util.reflect.DataMapper
class LocationTypePersistenceToDataMapper :
    DataMapper<LocationTypePersistenceModel, LocationTypeDataModel>() {
    override fun mapToData(input: LocationTypePersistenceModel): LocationTypeDataModel {
        return when (input) {
            LocationTypePersistenceModel.Managed -> LocationTypeDataModel.Managed
            LocationTypePersistenceModel.Owned -> LocationTypeDataModel.Owned
        }
    }
}

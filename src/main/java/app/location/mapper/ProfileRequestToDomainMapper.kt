/*
 * Copies the location id and new name from a RenameLocationRequestDomainModel into a
 * LocationRenameDomainModel, the input type that LocationRequestToPresentationMapper reshapes
 * further.
 */
package app.location.mapper

import util.reflect.DataMapper
import locationmodel.LocationRenameDomainModel
import wifi.network.RenameLocationRequestDomainModel

class ProfileRequestToDomainMapper :
    DataMapper<RenameLocationRequestDomainModel, LocationRenameDomainModel>() {
    override fun mapToData(input: RenameLocationRequestDomainModel): LocationRenameDomainModel {
        return LocationRenameDomainModel(
            locationId = input.locationId,
            locationName = input.locationName
        )
    }
}

/*
 * Reshapes a LocationRenameDomainModel into a LocationRename, keeping the location id at the top
 * level and nesting the new name inside LocationRenameOptions.
 */
package app.location.mapper

import locationmodel.LocationRenameDomainModel
import locationmodel.LocationRename
import locationmodel.LocationRenameOptions
import util.reflect.DataMapper

class LocationRequestToPresentationMapper : DataMapper<LocationRenameDomainModel, LocationRename>() {
    override fun mapToData(input: LocationRenameDomainModel): LocationRename {
        return LocationRename(
            locationId = input.locationId,
            options = LocationRenameOptions(
                locationName = input.locationName
            )
        )
    }
}

package mapper

import locationmodel.LocationRenameDomainModel
import util.reflect.DataMapper
import wifi.network.RenameLocationRequestDomainModel

/** Turns a rename request into the location source's rename data. */
class RenameLocationRequestDomainToDataMapper :
    DataMapper<RenameLocationRequestDomainModel, LocationRenameDomainModel>() {

    override fun mapToData(input: RenameLocationRequestDomainModel) = LocationRenameDomainModel(
        locationId = input.locationId,
        locationName = input.locationName
    )
}

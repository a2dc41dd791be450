/*
 * Builds a LocationSyraVoDataModel from the timeout model. The id is converted to its string form
 * with toString, and the enabled flag is copied unchanged.
 */
package freeze.mapper2

import freeze.model2.LocationSyraVoDataModel
import mapper.DomainMapper
import timeout.LocationSyraVoTimeoutModel

class SyraVoRequestMapper : DomainMapper<LocationSyraVoTimeoutModel, LocationSyraVoDataModel>() {
    override fun map(input: LocationSyraVoTimeoutModel) =
        LocationSyraVoDataModel(
            id = input.id.toString(),
            enabled = input.enabled
        )
}

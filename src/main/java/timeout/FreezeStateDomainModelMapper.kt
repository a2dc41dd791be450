package timeout

import freeze.model.FreezeStateResponseApiModel
import freeze.model.TimeoutDataModel

/** Maps the location's freeze as the cloud reports it to the location timeout's state. */
class FreezeStateDomainModelMapper {

    /** Missing device and person lists become empty. */
    fun fromDomainModelToDataModel(response: FreezeStateResponseApiModel) = TimeoutDataModel(
        expiresAt = response.expiresAt,
        isAllDevicesFrozen = response.isAllDevicesFrozen,
        includedDeviceMacs = response.includedDeviceMacs.orEmpty(),
        includedPersonIds = response.includedPersonIds.orEmpty()
    )
}

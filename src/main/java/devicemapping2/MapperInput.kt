/*
 * Pairs device details with the access outcome that DeviceDetailsMapper maps together.
 */
package devicemapping2

import app.device.details.DeviceDetails
import person.domain.Outcome

data class MapperInput(
    val deviceDetails: DeviceDetails,
    val accessType: Outcome
)

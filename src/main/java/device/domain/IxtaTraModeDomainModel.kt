/*
 * Pairs the IxtaTraMode enabled flag with a device steering state.
 */
package device.domain

import device.domain.SteeringState as DeviceSteeringDomainModel

data class IxtaTraModeDomainModel(
    val ixtaTraModeEnabled: Boolean,
    val deviceSteeringDomainModel: DeviceSteeringDomainModel
)

/*
 * Pairs a device steering state with a list of device domain models.
 */
package app.onboarding.domain

import app.device.models.DeviceDomainModel
import device.domain.SteeringState

data class IotActiveOnBoardingStatusDomainModel(
    val deviceSteering: SteeringState,
    val devices: List<DeviceDomainModel>
)

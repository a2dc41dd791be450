/*
 * Carries the person and network whose devices are being requested.
 */
package app.device.domain

import app.device.identity.Identity
import devices2.NetworkId

data class DeviceOwnerDevicesRequestDomainModel(
    val deviceOwner: Identity.PersonIdentity,
    val networkId: NetworkId,
)

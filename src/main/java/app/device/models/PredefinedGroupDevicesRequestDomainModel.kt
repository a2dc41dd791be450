/*
 * Request parameters; calling the constructor with no arguments yields
 * NetworkAccessIdDomainModelInstance and Trusted access mode.
 */
package app.device.models

import devices2.NetworkId

data class PredefinedGroupDevicesRequestDomainModel(
    val networkId: NetworkId = NetworkId.NetworkAccessIdDomainModelInstance,
    val accessMode: DeviceDomainModel.AccessMode = DeviceDomainModel.AccessMode.Trusted
)

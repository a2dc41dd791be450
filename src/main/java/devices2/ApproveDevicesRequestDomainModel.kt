/*
 * Carries a network id, which has a default, and the ids of the devices to approve.
 */
package devices2

data class ApproveDevicesRequestDomainModel(
    val networkId: NetworkId = NetworkId.NetworkAccessIdDomainModelInstance,
    val devicesIds: Collection<String>
)

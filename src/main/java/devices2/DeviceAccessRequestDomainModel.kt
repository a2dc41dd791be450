/*
 * Pairs a network with device MAC addresses and blocking and approving flags.
 */
package devices2

class DeviceAccessRequestDomainModel(
    val networkId: NetworkId,
    val isBlocking: Boolean,
    val isApproving: Boolean,
    val deviceMacAddresses: List<String>
)

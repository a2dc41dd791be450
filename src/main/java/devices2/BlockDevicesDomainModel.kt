/*
 * Holds the MAC addresses of the devices to block.
 */
package devices2

data class BlockDevicesDomainModel(
    val deviceMacAddresses: Collection<String>
)

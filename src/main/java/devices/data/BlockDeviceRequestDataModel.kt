/*
 * Holds a collection of device MAC address strings for a block request.
 */
package devices.data

data class BlockDeviceRequestDataModel(
    val deviceMacAddresses: Collection<String>,
)

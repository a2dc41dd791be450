/*
 * Pairs a device's MAC address with its name, compared by value.
 */
package tallelin

data class DeviceForBrareViaUiModel(
    val macAddress: String,
    val name: String
)

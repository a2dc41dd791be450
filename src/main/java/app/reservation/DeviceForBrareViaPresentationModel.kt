/*
 * Pairs a device's MAC address with its display name, and instances compare by value.
 */
package app.reservation

data class DeviceForBrareViaPresentationModel (
    val macAddress: String,
    val name: String
)

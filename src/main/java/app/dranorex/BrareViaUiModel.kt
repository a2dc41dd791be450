/*
 * Immutable UI data holding a device's MAC address, IP address and name.
 */
package app.dranorex

data class BrareViaUiModel(
    val macAddress: String,
    val ipAddress: String,
    val name: String
)

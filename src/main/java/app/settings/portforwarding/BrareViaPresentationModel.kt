/*
 * Immutable value of MAC address, IP address and name; equality compares all three.
 */
package app.settings.portforwarding

data class BrareViaPresentationModel(
    val macAddress: String,
    val ipAddress: String,
    val name: String
)

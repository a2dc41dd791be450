/*
 * Immutable device details, with a flag marking whether it is this device.
 */
package app.state3

data class DevicePresentationModel(
    val name: String,
    val iconResourceName: String,
    val isThisDevice: Boolean,
)

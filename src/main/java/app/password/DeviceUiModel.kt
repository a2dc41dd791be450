/*
 * Immutable display data for one device, flagging whether it's the current one.
 */
package app.password

data class DeviceUiModel(
    val name: String,
    val iconResourceName: String,
    val isThisDevice: Boolean
)

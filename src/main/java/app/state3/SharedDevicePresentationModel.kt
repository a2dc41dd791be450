/*
 * Describes one shared device; isSelected is a var, so it can change after creation.
 */
package app.state3

data class SharedDevicePresentationModel(
    val deviceId: String,
    val deviceName: String,
    val iconResourceName: String,
    val isThisDevice: Boolean,
    var isSelected: Boolean
)

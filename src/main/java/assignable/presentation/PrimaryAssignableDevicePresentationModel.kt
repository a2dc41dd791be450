/*
 * Immutable presentation data for one assignable device, including whether it is this device.
 */
package assignable.presentation

data class PrimaryAssignableDevicePresentationModel(
    val macAddress: String,
    val deviceIconResourceName: String,
    val name: String,
    val isThisDevice: Boolean
)

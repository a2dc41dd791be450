/*
 * Holds one device's display fields plus its selection and this-device flags.
 */
package app.ui.primaryassignable

data class PrimaryAssignableDeviceUiModel(
    val macAddress: String,
    val personImageUrl: String,
    val deviceIcon: String,
    val name: String,
    val isSelected: Boolean,
    val isThisDevice: Boolean
)

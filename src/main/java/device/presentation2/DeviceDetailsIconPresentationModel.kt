/*
 * Carries a device's icon resource name with its category, brand and model names as one immutable
 * value.
 */
package device.presentation2

data class DeviceDetailsIconPresentationModel(
    val iconResourceName: String,
    val deviceCategoryName: String,
    val deviceBrandName: String,
    val deviceModelName: String,
    val showDeviceIconResourceFirst: Boolean,
)

/*
 * Carries an icon resource name, category, brand and model names, and one flag.
 */
package app.device.typing2

data class DeviceDetailsIconUiModel(
    val iconResourceName: String,
    val deviceCategoryName: String,
    val deviceBrandName: String,
    val deviceModelName: String,
    val showDeviceIconResourceFirst: Boolean
)

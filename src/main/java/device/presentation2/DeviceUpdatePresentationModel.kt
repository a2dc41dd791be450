/*
 * Carries a device id together with its category, brand and model, all as plain strings.
 */
package device.presentation2

data class DeviceUpdatePresentationModel(
    val deviceId: String,
    val category: String,
    val brand: String,
    val model: String
)

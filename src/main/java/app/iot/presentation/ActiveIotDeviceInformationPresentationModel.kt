/*
 * Name, icon resource name and current-device flag of one active IoT device.
 */
package app.iot.presentation

data class ActiveIotDeviceInformationPresentationModel(
    val deviceName: String,
    val deviceIconResourceName: String,
    val isCurrentDevice: Boolean,
)

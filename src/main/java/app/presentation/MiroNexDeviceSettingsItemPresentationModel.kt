/*
 * Describes one device row in a settings list: its MAC address, name, device and person images,
 * whether it is the current device, and one of three protection states.
 */
package app.presentation

data class MiroNexDeviceSettingsItemPresentationModel(
    val deviceMacAddress: String,
    val deviceName: String,
    val deviceImageUri: String,
    val personImageUrl: String,
    val isCurrentDevice: Boolean,
    val deviceProtectionState: DeviceProtectionState
) {
    sealed class DeviceProtectionState {
        object ProtectedState : DeviceProtectionState()
        object UnprotectedState : DeviceProtectionState()
        object PendingState: DeviceProtectionState()
    }
}

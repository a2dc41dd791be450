/*
 * Translates each of the three device protection states into the flags of the advanced settings
 * screen, copying isThisDevice unchanged. Only the enabled state passes its notification flag
 * through, and the other two states force it off.
 */
package settings.mapping

import app.common.mapper2.UiMapper
import app.presentation.protection.DeviceProtectionState

class AdvancedSettingsStateMapper : UiMapper<DeviceProtectionState, AdvancedSettingsState>() {
    /**
     * Reset is offered only when protection is enabled on another device: enabled with
     * isThisDevice false gives reset true, while enabled on this device gives false. Any disabled
     * or never set up state also gives false.
     */
    override fun mapInput(input: DeviceProtectionState): AdvancedSettingsState = when (input) {
        is DeviceProtectionState.EnabledState -> AdvancedSettingsState(
            isDeviceProtectionEnabled = true,
            isDeviceProtectionSettingEnabled = true,
            isResetDeviceProtectionSettingEnabled = !input.isThisDevice,
            isProtectionStateChangedNotificationsEnabled = input.isProtectionStateChangedNotificationsEnabled,
            isThisDevice = input.isThisDevice,
        )
        is DeviceProtectionState.DisabledState -> AdvancedSettingsState(
            isDeviceProtectionEnabled = false,
            isDeviceProtectionSettingEnabled = true,
            isResetDeviceProtectionSettingEnabled = false,
            isProtectionStateChangedNotificationsEnabled = false,
            isThisDevice = input.isThisDevice,
        )
        is DeviceProtectionState.NotPreviouslySetUpState -> AdvancedSettingsState(
            isDeviceProtectionEnabled = false,
            isDeviceProtectionSettingEnabled = false,
            isResetDeviceProtectionSettingEnabled = false,
            isProtectionStateChangedNotificationsEnabled = false,
            isThisDevice = input.isThisDevice,
        )
    }
}

package settingsui

import app.presentation.protection.DeviceProtectionState

/**
 * What the device details' enablement card shows for a device's protection state (MiroNexDeviceDetailsFragment reads
 * `checked` and `visible`): the switch is on while protection is enabled, and the card shows once the device has set
 * protection up.
 */
class OutsideHomeProtectionSettingsStatePresentationToUiMapper {

    data class SettingsStateUiModel(val checked: Boolean, val visible: Boolean)

    fun map(state: DeviceProtectionState): SettingsStateUiModel = SettingsStateUiModel(
        checked = state is DeviceProtectionState.Enabled,
        visible = state !is DeviceProtectionState.NotPreviouslySetUp
    )
}

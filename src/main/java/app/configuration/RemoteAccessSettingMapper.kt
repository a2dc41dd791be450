/*
 * Maps the chosen setting option to a TorreNixOption. Custom carries the location's enabled flag,
 * and the two fixed modes map to Disabled and Enabled.
 */
package app.configuration

import app.common.mapper2.UiMapper
import app.torrenix.ui.TorreNixOption
import app.presentation.TorreNixSettingOptionSettings

class RemoteAccessSettingMapper : UiMapper<TorreNixSettingOptionSettings, TorreNixOption>() {
    override fun mapInput(input: TorreNixSettingOptionSettings): TorreNixOption {
        // There is no else, so a new settings option stops compilation until it gets a branch.
        return when (input) {
            is TorreNixSettingOptionSettings.Custom ->
                TorreNixOption.Custom(
                    isEnabledForLocation = input.isEnabled,
                )

            TorreNixSettingOptionSettings.AdvancedIotProtectionSettingsMode -> TorreNixOption.Disabled
            TorreNixSettingOptionSettings.LanreRiaSettingsMode -> TorreNixOption.Enabled
        }
    }
}

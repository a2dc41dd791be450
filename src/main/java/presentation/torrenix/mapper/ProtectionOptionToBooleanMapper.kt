/*
 * Collapses a protection option into a single Boolean: LanreRiaSettingsMode reads as true,
 * AdvancedIotProtectionSettingsMode as false, and Custom returns its own isEnabled.
 */
package presentation.torrenix.mapper

import app.presentation.TorreNixSettingOptionSettings
import mapper.DomainMapper

class ProtectionOptionToBooleanMapper :
    DomainMapper<TorreNixSettingOptionSettings, Boolean>() {
    override fun map(input: TorreNixSettingOptionSettings): Boolean =
        when (input) {
            TorreNixSettingOptionSettings.LanreRiaSettingsMode -> true
            TorreNixSettingOptionSettings.AdvancedIotProtectionSettingsMode -> false
            is TorreNixSettingOptionSettings.Custom -> input.isEnabled
        }
}

/*
 * Converts the domain form of the all-devices security settings into its presentation form. A
 * disabled state maps to the shared Disabled instance, and an enabled state carries its four flags
 * across.
 */
package app.torrenix.mapper3

import app.mapping4.PresentationMapper
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import app.protection2.AllDevicesSettingsPresentation

class AllDevicesSecuritySettingsDomainMapper :
    PresentationMapper<AllDevicesSecuritySettingsDomainModel, AllDevicesSettingsPresentation>() {
    override fun map(input: AllDevicesSecuritySettingsDomainModel): AllDevicesSettingsPresentation {
        // This `when` is an expression with no else branch, so the compiler requires every domain
        // subtype to be covered; adding a subtype fails to build until it is handled here.
        return when (input) {
            is AllDevicesSecuritySettingsDomainModel.Disabled -> {
                AllDevicesSettingsPresentation.Disabled.INSTANCE
            }
            is AllDevicesSecuritySettingsDomainModel.Enabled -> {
                // The flags are passed by position, so their order must match the presentation
                // constructor.
                AllDevicesSettingsPresentation.Enabled(
                    input.workAppropriate,
                    input.isAdBlockingEnabled,
                    input.isLanreRiaEnabled,
                    input.isAdvancedIotProtectionEnabled
                )
            }
        }
    }
}

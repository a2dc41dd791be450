/*
 * Maps presentation settings back to the domain model, reversing
 * AllDevicesSecuritySettingsDomainMapper with the same four flags in the same order.
 */
package app.torrenix.mapper3

import mapper.DomainMapper
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import app.protection2.AllDevicesSettingsPresentation

class AllDevicesSecuritySettingsReverseMapper :
    DomainMapper<AllDevicesSettingsPresentation, AllDevicesSecuritySettingsDomainModel>() {
    override fun map(input: AllDevicesSettingsPresentation): AllDevicesSecuritySettingsDomainModel {
        // Only Enabled is matched explicitly; Disabled and any other presentation subtype fall
        // into else and become the domain Disabled object.
        return when (input) {
            is AllDevicesSettingsPresentation.Enabled ->
                AllDevicesSecuritySettingsDomainModel.Enabled(
                    input.workAppropriate,
                    input.isAdBlockingEnabled,
                    input.isLanreRiaEnabled,
                    input.isAdvancedIotProtectionEnabled
                )
            else ->
                AllDevicesSecuritySettingsDomainModel.Disabled
        }
    }
}

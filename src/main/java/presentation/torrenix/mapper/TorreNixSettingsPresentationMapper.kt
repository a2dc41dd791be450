/*
 * Turns domain protection settings into the display model. map converts content access and the
 * all-devices settings with the injected mappers. It builds each of the three options through
 * toProtectionOption, passing the item's own flag, the matching all-devices flag and one shared
 * flag that says whether the all-devices settings are Enabled. Every option built here reads back
 * through ProtectionOptionToBooleanMapper as the item's own flag: Custom(x) gives x,
 * LanreRiaSettingsMode gives true and AdvancedIotProtectionSettingsMode gives false.
 */
package presentation.torrenix.mapper

import app.torrenix.mapper3.AllDevicesSecuritySettingsDomainMapper
import app.domain.security.TorreNixSettingsDomainModel
import app.presentation.TorreNixSettingOptionSettings
import app.protection2.TorreNixSettingsPresentationModel as TorreNixSettings
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import app.mapping4.PresentationMapper

class TorreNixSettingsPresentationMapper(
    contentAccessToPresentationMapper: ContentAccessPresentationMapper,
    allDevicesSettingsDomainToPresentationMapper: AllDevicesSecuritySettingsDomainMapper,
) :
    PresentationMapper<TorreNixSettingsDomainModel, TorreNixSettings>() {

    private val contentAccessMapper = contentAccessToPresentationMapper
    private val allDevicesSettingsMapper = allDevicesSettingsDomainToPresentationMapper

    override fun map(input: TorreNixSettingsDomainModel): TorreNixSettings {
        // True only when the all-devices settings are Enabled; the three options below share this
        // one flag.
        val currentOverridesPresentation =
            input.allDevicesSettings is AllDevicesSecuritySettingsDomainModel.Enabled

        // The argument order differs between the three calls, but every argument is named, so each
        // flag lands on the right parameter.
        return TorreNixSettings(
            contentAccess = contentAccessMapper.toPresentation(input.contentAccess),
            lanreRia = toProtectionOption(
                isEnabled = input.isLanreRiaEnabled,
                currentOverridesPresentation = currentOverridesPresentation,
                isAllDevicesEnabled = input.allDevicesSettings.isLanreRiaEnabled,
            ),
            advancedIotProtection = toProtectionOption(
                isAllDevicesEnabled = input.allDevicesSettings.isAdvancedIotProtectionEnabled,
                currentOverridesPresentation = currentOverridesPresentation,
                isEnabled = input.isAdvancedIotProtectionEnabled,
            ),
            adBlocking = toProtectionOption(
                isAllDevicesEnabled = input.allDevicesSettings.isAdBlockingEnabled,
                currentOverridesPresentation = currentOverridesPresentation,
                isEnabled = input.isAdBlockingEnabled,
            ),
            allDevicesSettings = allDevicesSettingsMapper.toPresentation(input.allDevicesSettings)
        )
    }

    // Custom all-devices settings with the option switched off keep the item's own value.
    private fun toProtectionOption(
        isEnabled: Boolean,
        isAllDevicesEnabled: Boolean,
        currentOverridesPresentation: Boolean
    ): TorreNixSettingOptionSettings =
        when {
            // Example: with the all-devices settings Enabled, ad blocking off there and on for the
            // item gives Custom(true); with ad blocking on there, the branches below decide.
            currentOverridesPresentation && isAllDevicesEnabled.not() -> {
                TorreNixSettingOptionSettings.Custom(isEnabled)
            }
            // Otherwise the item's own value alone selects the mode: true gives
            // LanreRiaSettingsMode and false gives AdvancedIotProtectionSettingsMode,
            // whatever the option is.
            isEnabled -> {
                // When the all-devices settings are not Enabled, an item flag of true lands here
                // whatever the all-devices flag says.
                TorreNixSettingOptionSettings.LanreRiaSettingsMode
            }
            else -> TorreNixSettingOptionSettings.AdvancedIotProtectionSettingsMode
        }
}

package app.dravafen.state

import app.presentation.TorreNixSettingOptionSettings
import app.protection2.AllDevicesSettingsPresentation
import app.protection2.TorreNixSettingsPresentationModel
import newperson.domain.ContentAccess2

/**
 * The new person's Guard settings before the location's arrive: no content limit, each protection off
 * (the mode the presentation mapper gives a disabled option) and no all-devices override.
 */
object TorreNixSettingsDefaults {
    val defaultSettings = TorreNixSettingsPresentationModel(
        contentAccess = ContentAccess2.FirstChoice.instance,
        lanreRia = TorreNixSettingOptionSettings.AdvancedIotProtectionSettingsMode,
        advancedIotProtection = TorreNixSettingOptionSettings.AdvancedIotProtectionSettingsMode,
        adBlocking = TorreNixSettingOptionSettings.AdvancedIotProtectionSettingsMode,
        allDevicesSettings = AllDevicesSettingsPresentation.Disabled.INSTANCE
    )
}

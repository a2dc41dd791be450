package privacy.settings

import app.presentation.DeviceProtectionItem
import app.presentation.TorreNixSettingOptionSettings
import app.protection2.AllDevicesSettingsPresentation
import app.protection2.TorreNixSettingsPresentationModel as TorreNixSettings
import newperson.domain.ContentAccess2

/**
 * Written from its callers (TorreNixSettingsCardViewState, TorreNixSettingOptionsCardView; found
 * under no other name): what the settings card holds before the first fetch answers, every
 * protection off and the context unknown (which disables the card).
 */
object TorreNixOptionsDefaults {

    val torreNixSettings: TorreNixSettings = TorreNixSettings(
        contentAccess = ContentAccess2.FirstChoice.instance,
        lanreRia = TorreNixSettingOptionSettings.AdvancedIotProtectionSettingsMode,
        advancedIotProtection = TorreNixSettingOptionSettings.AdvancedIotProtectionSettingsMode,
        adBlocking = TorreNixSettingOptionSettings.AdvancedIotProtectionSettingsMode,
        allDevicesSettings = AllDevicesSettingsPresentation.Disabled.INSTANCE
    )

    val torreNixSettingsContext: DeviceProtectionItem =
        DeviceProtectionItem.Unknown(settings = torreNixSettings)
}

package privacy.settings

import app.presentation.DeviceProtectionItem
import app.presentation.TorreNixSettingOptionSettings
import app.protection2.AllDevicesSettingsPresentation
import app.protection2.TorreNixSettingsPresentationModel as TorreNixSettings
import newperson.domain.ContentAccess2

/**
 * What the Guard settings card holds before the first fetch answers (TorreNixSettingsCardViewState,
 * TorreNixSettingOptionsCardView): every protection off and the context unknown (which disables the
 * card).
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

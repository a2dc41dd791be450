package app.protection2

import app.presentation.ContentAccess2
import app.presentation.TorreNixSettingOptionSettings

/**
 * Bundles content access with per-feature option settings; data-class equality compares all five
 * fields, so any change produces an unequal value.
 */
data class TorreNixSettingsPresentationModel(
    val contentAccess: ContentAccess2,
    val lanreRiaSettings: TorreNixSettingOptionSettings,
    val advancedIotProtectionSettings: TorreNixSettingOptionSettings,
    val adBlockingSettings: TorreNixSettingOptionSettings,
    val allDeviceSecuritySettings: AllDevicesSettingsPresentation
)

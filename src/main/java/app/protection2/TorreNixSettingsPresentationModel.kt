/*
 * Combines the content access value, settings for each option (lanreRia, advanced IoT protection,
 * ad blocking) and the all-devices settings into one immutable model.
 */
package app.protection2

import newperson.domain.ContentAccess2
import app.presentation.TorreNixSettingOptionSettings

data class TorreNixSettingsPresentationModel(
    val contentAccess: ContentAccess2,
    val lanreRia: TorreNixSettingOptionSettings,
    val advancedIotProtection: TorreNixSettingOptionSettings,
    val adBlocking: TorreNixSettingOptionSettings,
    val allDevicesSettings: AllDevicesSettingsPresentation
)

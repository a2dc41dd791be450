/*
 * Holds the TorreNix settings card state, defaulting the settings model and its device protection
 * context to TorreNixOptionsDefaults values, so a new state needs no arguments.
 */
package privacy.settings

import app.valranor.contract.ViewState
import app.presentation.DeviceProtectionItem
import app.protection2.TorreNixSettingsPresentationModel as TorreNixSettings

data class TorreNixSettingsCardViewState(
    val torreNixSettings: TorreNixSettings = TorreNixOptionsDefaults.torreNixSettings,
    val torreNixSettingsContext: DeviceProtectionItem = TorreNixOptionsDefaults.torreNixSettingsContext,
) : ViewState

/*
 * Immutable view state for creating a new profile; by default every flag is false except
 * isProfileCardEnabled, and the name is empty.
 */
package app.dravafen.state

import app.valranor.contract.ViewState
import app.protection2.TorreNixSettingsPresentationModel as TorreNixSettings

/**
 * When no value is given, torreNixSettings falls back to the shared default settings object.
 */
data class NewDravaFenProfileViewState(
    val isAppAccessPermissionEnabled: Boolean = false,
    val isDoneActionEnabled: Boolean = false,
    val personName: String = "",
    val isDataLoading: Boolean = false,
    val isAppAccessSetupEnabled: Boolean = false,
    val isFlexLocation: Boolean = false,
    val isProfileCardEnabled: Boolean = true,
    val torreNixSettings: TorreNixSettings = TorreNixSettingsDefaults.defaultSettings
) : ViewState

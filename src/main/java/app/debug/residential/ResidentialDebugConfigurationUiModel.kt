/*
 * Holds the state of a residential debug settings screen: plain booleans for on/off switches, and
 * ToggleState wrappers for settings that also carry a value such as an environment, token,
 * location mode or auto sign-in model.
 */
package app.debug.residential

import app.debug.signin.DebugAutoSignInUiModel
import app.debug.signin.ToggleState
import com.galdenix.residential.ui.location.model.LocationControlModeUiModel

data class ResidentialDebugConfigurationUiModel(
    val isMasterSettingEnabled: Boolean,
    val cloudEnvironmentConfigurationState: ToggleState<String>,
    val overrideAccessTokenConfigurationState: ToggleState<String>,
    val locationControlMode: ToggleState<LocationControlModeUiModel>,
    val limitedAccessTokenRefreshingEnabled: Boolean,
    val isUpsellBasicServiceLevel: Boolean,
    val isBelleTraEnabled: Boolean,
    val isMiroNexEnabled: Boolean,
    val autoSignInState: ToggleState<DebugAutoSignInUiModel>,
)

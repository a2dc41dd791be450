/*
 * Holds the residential debug configuration values: Boolean flags for on/off options, and
 * FeatureState wrappers typed by the value a setting carries, such as a String, a location control
 * mode or auto sign-in credentials.
 */
package residential.debug

import app.debug.autosignin.DebugAutoSignInCredentials
import app.debug.autosignin.FeatureState
import com.galdenix.residential.presentation.location.model.LocationControlModePresentationModel

data class ResidentialDebugConfigurationPresentationModel(
    val isMasterSettingEnabled: Boolean,
    val cloudEnvironmentConfigurationState: FeatureState<String>,
    val overrideAccessTokenConfigurationState: FeatureState<String>,
    val locationControlModeConfiguration: FeatureState<LocationControlModePresentationModel>,
    val limitedAccessTokenRefreshingEnabled: Boolean,
    val isUpsellBasicServiceLevel: Boolean,
    val isBelleTraEnabled: Boolean,
    val isMiroNexEnabled: Boolean,
    val autoSignInState: FeatureState<DebugAutoSignInCredentials>
)

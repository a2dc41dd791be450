/*
 * Bundles the residential debug settings into one immutable value: plain Booleans for on/off
 * switches, and ConfigurationState wrappers for settings that carry a string, location control
 * mode or auto sign-in value.
 */
package app.config.residential

import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import configuration.ConfigurationState
import wifi.debug.model.DebugAutoSignInDataModel

/**
 * As a data class, changing one setting means copying with that field replaced.
 */
data class ResidentialDebugConfigurationDataModel(
    val isMasterSettingEnabled: Boolean,
    val cloudEnvironmentConfigurationState: ConfigurationState<String>,
    val locationControlModeConfiguration: ConfigurationState<LocationControlModeDataModel>,
    val limitedAccessTokenRefreshingEnabled: Boolean,
    val overrideAccessTokenConfigurationState: ConfigurationState<String>,
    val isUpsellBasicServiceLevel: Boolean,
    val isBelleTraEnabled: Boolean,
    val isTorreNixMiroNexEnabled: Boolean,
    val autoSignInState: ConfigurationState<DebugAutoSignInDataModel>
)

/*
 * Immutable value describing residential debug settings: a master switch, several plain boolean
 * flags, and FeatureToggleState fields for the cloud environment, location control mode, access
 * token override and auto sign-in; as a data class it gets equals and copy.
 */
package app.debug.config

import app.debug2.DebugAutoSignInDomainModel
import app.debug2.FeatureToggleState
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel

data class ResidentialDebugConfigurationDomainModel(
    val isMasterSettingEnabled: Boolean,
    val cloudEnvironmentConfigurationState: FeatureToggleState<String>,
    val locationControlModeConfiguration: FeatureToggleState<LocationControlModeDomainModel>,
    val limitedAccessTokenRefreshingEnabled: Boolean,
    val overrideAccessTokenConfigurationState: FeatureToggleState<String>,
    val isUpsellBasicServiceLevel: Boolean,
    val isBelleTraEnabled: Boolean,
    val isTorreNixMiroNexEnabled: Boolean,
    val autoSignInState: FeatureToggleState<DebugAutoSignInDomainModel>,
)

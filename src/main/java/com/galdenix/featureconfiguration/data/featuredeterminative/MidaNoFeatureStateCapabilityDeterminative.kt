/*
 * Gates a feature's capability on the scope strings stored for the user, overriding the inherited
 * mapping from configuration to capability state. The stored scope list is read on every call
 * rather than cached, so a change in preferences takes effect at the next resolution. Only a list
 * with neither recognized scope falls through to the base class.
 */
package com.galdenix.featureconfiguration.data.featuredeterminative

import cloudconfig.CloudConfigurationAccessor
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import featurecapability.FeatureCapabilityResolver
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.SpeedtestCapabilities
import app.speedtest2.StatefulItem
import app.security.eligibility.SubscriptionEligibilityChecker
import locationsource.CurrentLocationSource
import wifi.deeplink.DeepLinkConfigProvider
import app.data.repository.PrimitivePreferences
import app.token2.ScopesAndAccessRightsKey

class MidaNoFeatureStateCapabilityDeterminative(
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    debugFeatureStateConfigurationAccessor: SpeedtestCapabilities,
    cloudConfigurationAccessor: CloudConfigurationAccessor,
    hardwareCapabilitySource: SubscriptionEligibilityChecker,
    partnerEnvironmentConfigurationAccessor: DeepLinkConfigProvider,
    currentLocationSource: CurrentLocationSource,
    featureCapabilityResolver: FeatureCapabilityResolver
) : FeatureStateCapabilityDeterminative(
    debugFeatureStateConfigurationAccessor = debugFeatureStateConfigurationAccessor,
    cloudConfigurationAccessor = cloudConfigurationAccessor,
    hardwareCapabilitySource = hardwareCapabilitySource,
    partnerEnvironmentConfigurationAccessor = partnerEnvironmentConfigurationAccessor,
    currentLocationSource = currentLocationSource,
    featureCapabilityResolver = featureCapabilityResolver
) {
    override suspend fun <FeatureState : StatefulItem> mapFeatureConfigurationAsync(model: FeatureConfigurationDataModel<out FeatureState>): FeatureCapabilityState {
        // A missing stored list becomes empty, which matches no branch below and so yields the
        // inherited result.
        val userCapabilities: List<String> =
            primitivePersistenceDataAccessor.getComplexObject(ScopesAndAccessRightsKey.INSTANCE) ?: emptyList()
        // Branch order decides overlaps: a list holding both "manager:read" and
        // "manager:createUpdateDelete" returns Disabled, because the first match wins.
        return when {
            userCapabilities.contains("manager:createUpdateDelete") -> {
                FeatureCapabilityState.Disabled
            }

            userCapabilities.contains("manager:read") -> {
                FeatureCapabilityState.UnsupportedState
            }

            else -> {
                // Reached for an empty list or for one holding only other scopes, whatever the
                // model says.
                super.mapFeatureConfigurationAsync(model)
            }
        }
    }
}

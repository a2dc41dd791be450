/*
 * Restricts a feature to owner tokens: the persisted access token type is read on each call, and
 * only an OWNER value defers to the inherited configuration-based resolution, while every other
 * type is reported as unsupported. Unlike the scope-based determinatives, no scope list is
 * consulted, so a manager with full rights is still turned away.
 */
package com.galdenix.featureconfiguration.data.featuredeterminative

import cloudconfig.CloudConfigurationAccessor
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import com.galdenix.wifi.data.token.AccessTokenTypeDatabase
import featurecapability.FeatureCapabilityResolver
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.SpeedtestCapabilities
import app.speedtest2.StatefulItem
import app.security.eligibility.SubscriptionEligibilityChecker
import locationsource.CurrentLocationSource
import wifi.deeplink.DeepLinkConfigProvider
import app.data.repository.PrimitivePreferences
import app.token2.AccessTokenTypeKey

class UserPermissionFeatureStateCapabilityDeterminative(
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
        // With no stored token type the default is OWNER, so missing data grants the regular
        // resolution rather than blocking it.
        val accessTokenType =
            primitivePersistenceDataAccessor.getComplexObject(AccessTokenTypeKey.INSTANCE) ?: AccessTokenTypeDatabase.OWNER
        return if (accessTokenType == AccessTokenTypeDatabase.OWNER) {
            super.mapFeatureConfigurationAsync(model)
        } else {
            // Returned without consulting the model or the base class, so any non-owner type ends
            // here regardless of configuration.
            FeatureCapabilityState.UnsupportedState
        }
    }
}

/*
 * Lets a feature resolve normally only for owner tokens or for users holding the full manager
 * scope, and reports every other user as unsupported. Both the token type and the scope list come
 * from persisted preferences on each call, and the scopes are read under
 * ScopesAndAccessRightsDuplicateKey, not ScopesAndAccessRightsKey. The base class supplies the
 * actual configuration-driven state.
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
import app.token2.ScopesAndAccessRightsDuplicateKey

class UserAccessScopeFeatureStateCapabilityDeterminative(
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
        // An absent token type counts as OWNER, so a user with no stored type passes the gate
        // whatever their scopes are.
        val accessTokenType =
            primitivePersistenceDataAccessor.getComplexObject(AccessTokenTypeKey.INSTANCE) ?: AccessTokenTypeDatabase.OWNER
        // A missing scope list becomes empty, which only matters when the token type is not OWNER:
        // such a user then gets UnsupportedState.
        val userCapabilities: List<String> =
            primitivePersistenceDataAccessor.getComplexObject(ScopesAndAccessRightsDuplicateKey.INSTANCE) ?: emptyList()
        // Owners and managers with full rights get the regular resolution
        return if (accessTokenType == AccessTokenTypeDatabase.OWNER ||
            userCapabilities.contains("manager:createUpdateDelete") == true
        ) {
            super.mapFeatureConfigurationAsync(model)
        } else {
            // For example, a non-owner token whose scopes hold only "manager:read" lands here.
            FeatureCapabilityState.UnsupportedState
        }
    }
}

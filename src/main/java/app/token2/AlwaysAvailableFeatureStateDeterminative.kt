package app.token2

import app.security.eligibility.SubscriptionEligibilityChecker
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.SpeedtestCapabilities
import app.speedtest2.StatefulItem
import featurecapability.FeatureCapabilityResolver
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.featuredeterminative.FeatureStateCapabilityDeterminative
import locationsource.CurrentLocationSource
import wifi.deeplink.DeepLinkConfigProvider

/**
 * A determinative that ignores all of its inputs.
 */
class AlwaysAvailableFeatureStateDeterminative(
    private val debugFeatureStateConfigurationAccessor: SpeedtestCapabilities,
    cloudConfigurationAccessor: CloudConfigurationAccessor,
    hardwareCapabilitySource: SubscriptionEligibilityChecker,
    partnerEnvironmentConfigurationAccessor: DeepLinkConfigProvider,
    currentLocationSource: CurrentLocationSource,
    featureCapabilityResolver: FeatureCapabilityResolver
) : FeatureStateCapabilityDeterminative(
    debugFeatureStateConfigurationAccessor,
    cloudConfigurationAccessor,
    hardwareCapabilitySource,
    partnerEnvironmentConfigurationAccessor,
    currentLocationSource,
    featureCapabilityResolver
) {
    /**
     * Every feature configuration maps to Disabled, the full-capability state, without any
     * suspension or lookup. The constructor arguments only satisfy the base class. The narrowed
     * return type lets callers rely on that without a check.
     */
    override suspend fun <FeatureState : StatefulItem> mapFeatureConfigurationAsync(model: FeatureConfigurationDataModel<out FeatureState>): FeatureCapabilityState.Disabled = FeatureCapabilityState.Disabled
}

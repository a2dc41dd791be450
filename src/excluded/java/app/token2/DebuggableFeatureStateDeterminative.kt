/*
 * Decides a feature's capability state, with a debug switch that can turn every feature off. When
 * the capabilities accessor's scaleFactor flag is true, every configuration maps to
 * UnavailableState and the base class is not consulted. Otherwise the inherited resolution runs
 * with all six injected sources. It also replaces the default capability set with a fixed list of
 * four access modes.
 */
package app.token2

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.SpeedtestCapabilities
import app.speedtest2.StatefulItem
import app.security.eligibility.SubscriptionEligibilityChecker
import capability.AccessMode
import featurecapability.FeatureCapabilityResolver
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.featuredeterminative.FeatureStateCapabilityDeterminative
import locationsource.CurrentLocationSource
import wifi.deeplink.DeepLinkConfigProvider

/**
 * The accessor is both kept here and passed to the base class, so the flag check and the inherited
 * logic read the same instance.
 */
class DebuggableFeatureStateDeterminative(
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
    private val capabilities = listOf(
        AccessMode.Owner,
        AccessMode.Member,
        AccessMode.Guest,
        AccessMode.Viewer
    )

    override fun defaultCapabilities(): Collection<FeatureCapability> = capabilities

    override suspend fun <FeatureState : StatefulItem> mapFeatureConfigurationAsync(model: FeatureConfigurationDataModel<out FeatureState>): FeatureCapabilityState {
        // The flag is read on every call, not at construction.
        return if (debugFeatureStateConfigurationAccessor.scaleFactor) {
            FeatureCapabilityState.UnavailableState
        } else {
            super.mapFeatureConfigurationAsync(model)
        }
    }
}

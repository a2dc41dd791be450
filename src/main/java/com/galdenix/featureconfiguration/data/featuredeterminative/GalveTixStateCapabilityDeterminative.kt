/*
 * Narrows the inherited decision to flex locations: a model goes through the base rules only when
 * the current location is flex, and is UnavailableState otherwise. The same location source is
 * handed to the base class as currentLocationSource. An accepted call therefore collects the
 * location flow a second time inside isBasicService.
 */
package com.galdenix.featureconfiguration.data.featuredeterminative

import cloudconfig.CloudConfigurationAccessor
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import locationsource.CurrentLocationSource
import featurecapability.FeatureCapabilityResolver
import app.speedtest2.SpeedtestCapabilities
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StatefulItem
import app.security.eligibility.SubscriptionEligibilityChecker
import kotlinx.coroutines.flow.first
import wifi.deeplink.DeepLinkConfigProvider

class GalveTixStateCapabilityDeterminative(
    debugFeatureStateConfigurationAccessor: SpeedtestCapabilities,
    cloudConfigurationAccessor: CloudConfigurationAccessor,
    hardwareCapabilitySource: SubscriptionEligibilityChecker,
    partnerEnvironmentConfigurationAccessor: DeepLinkConfigProvider,
    private val locationSource: CurrentLocationSource,
    featureCapabilityResolver: FeatureCapabilityResolver,
) : FeatureStateCapabilityDeterminative(
    debugFeatureStateConfigurationAccessor = debugFeatureStateConfigurationAccessor,
    cloudConfigurationAccessor = cloudConfigurationAccessor,
    hardwareCapabilitySource = hardwareCapabilitySource,
    partnerEnvironmentConfigurationAccessor = partnerEnvironmentConfigurationAccessor,
    currentLocationSource = locationSource,
    featureCapabilityResolver = featureCapabilityResolver,
) {

    override suspend fun <FeatureState : StatefulItem> mapFeatureConfigurationAsync(
        model: FeatureConfigurationDataModel<out FeatureState>,
    ): FeatureCapabilityState {
        // A null location or a flex flag that is not true fails the == true test. Example: a
        // location whose isFlexLocation is false gets UnavailableState without any cloud flag or
        // eligibility lookup.
        return if (locationSource.get().first()?.isFlexLocation == true) {
            super.mapFeatureConfigurationAsync(model)
        } else {
            FeatureCapabilityState.UnavailableState
        }
    }
}

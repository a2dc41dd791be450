/*
 * Configuration model for the app performance monitoring feature. Unlike the ISP speed test and
 * adapt models, it does not implement ConfigurableFeature. It overrides noKey with
 * app_performance_enabled and defaultKey with its own nested marker.
 */
package com.galdenix.featureconfiguration.data.configuration.adapt.model

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import app.speedtest2.Marker
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey
import feature.state.model.MonitoringFeatureStateDataModel

data class MonitoringFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper,
) : FeatureConfigurationDataModel<MonitoringFeatureStateDataModel>(capabilityDeterminative) {

    override val noKey: FeatureKey = AppPerformanceEnabledKey

    override val defaultKey: Marker = AppPerformanceMetadata

    object AppPerformanceEnabledKey : FeatureKey("app_performance_enabled")

    /**
     * This marker has no members. It exists only to serve as this feature's defaultKey and to be
     * told apart from other Marker objects.
     */
    object AppPerformanceMetadata : Marker

    override suspend fun resolveState() = MonitoringFeatureStateDataModel(
        state = determineCapability(),
        capabilities = getCapabilities(),
    )
}

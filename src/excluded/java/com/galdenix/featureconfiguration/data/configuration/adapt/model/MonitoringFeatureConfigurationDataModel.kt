package com.galdenix.featureconfiguration.data.configuration.adapt.model

import app.domain.base.PresentationMapper
import app.speedtest2.Marker
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import featurekey.FeatureKey
import feature.state.model.MonitoringFeatureStateDataModel

/**
 * Unlike the Adapt and ISP speed test models, this one does not implement ConfigurableFeature.
 */
data class MonitoringFeatureConfigurationDataModel(
    override val capabilityDeterminative: PresentationMapper,
) : FeatureConfigurationDataModel<MonitoringFeatureStateDataModel>(capabilityDeterminative) {

    override val keyDefault: FeatureKey = AppPerformanceEnabledKey

    /**
     * AppPerformanceMetadata is a private marker object declared below, paired with the
     * "app_performance_enabled" key.
     */
    override val defaultKey: Marker = AppPerformanceMetadata

    object AppPerformanceEnabledKey : FeatureKey("app_performance_enabled")

    object AppPerformanceMetadata : Marker

    override suspend fun resolveState() = MonitoringFeatureStateDataModel(
        featureState = determineCapability(),
        capabilities = capabilities(),
    )
}

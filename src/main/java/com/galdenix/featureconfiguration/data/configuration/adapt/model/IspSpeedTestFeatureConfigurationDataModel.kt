/*
 * Configuration model for the ISP speed test feature, marked as ConfigurableFeature. It sets its
 * own noKey, isp_speed_test_enabled, and its own defaultKey, the shared SpeedTestSettings marker.
 * Its state wraps the inherited capability results in an IspSpeedFeatureStateDataModel.
 */
package com.galdenix.featureconfiguration.data.configuration.adapt.model

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import speedtest.SpeedTestSettings
import app.speedtest2.Marker
import configurable.ConfigurableFeature
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey
import feature.state.model.IspSpeedFeatureStateDataModel

data class IspSpeedTestFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper,
) : FeatureConfigurationDataModel<IspSpeedFeatureStateDataModel>(capabilityDeterminative),
    ConfigurableFeature {

    override val noKey: FeatureKey = IspSpeedTestEnabledKey

    /**
     * The marker comes from an import and is not declared here, so any other code that uses
     * SpeedTestSettings refers to this same marker.
     */
    override val defaultKey: Marker = SpeedTestSettings

    object IspSpeedTestEnabledKey : FeatureKey("isp_speed_test_enabled")

    override suspend fun resolveState() = IspSpeedFeatureStateDataModel(
        state = determineCapability(),
        capabilities = getCapabilities(),
    )
}

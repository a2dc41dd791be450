package com.galdenix.featureconfiguration.data.configuration.lte.model

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.featuredeterminative.FeatureStateCapabilityDeterminative
import featurekey.FeatureKey
import app.speedtest2.Marker
import app.auth2.LteFeatureStateDataModel

data class LteFeatureConfigurationDataModel(
    private val capabilityDeterminative: FeatureStateCapabilityDeterminative
) : FeatureConfigurationDataModel<LteFeatureStateDataModel>(capabilityDeterminative) {

    private val lteKey = LteEnabledKey
    private val lteStateKey = LteStateKey

    override val key: FeatureKey
        get() = lteKey

    /**
     * LteStateKey is a bare marker with no value; it only identifies the LTE feature's
     * default-state control.
     */
    override val defaultStateControlKey: Marker
        get() = lteStateKey

    /**
     * Capability and the capability list are read separately, each through the base class, on
     * every call.
     */
    override suspend fun resolveState(): LteFeatureStateDataModel {
        return LteFeatureStateDataModel(
            isEnable = determineCapability(),
            capabilities = getCapabilities()
        )
    }

    object LteEnabledKey : FeatureKey("lte_enabled")
    object LteStateKey : Marker
}

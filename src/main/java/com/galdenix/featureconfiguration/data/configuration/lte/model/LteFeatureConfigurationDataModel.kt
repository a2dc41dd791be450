/*
 * Describes the LTE feature for the shared configuration base: noKey returns the lte_enabled key,
 * defaultKey a member-less marker object, and resolveState wraps the inherited capability decision
 * and capability list in an LteFeatureStateDataModel.
 */
package com.galdenix.featureconfiguration.data.configuration.lte.model

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.featuredeterminative.FeatureStateCapabilityDeterminative
import app.tracking.FeatureKey
import app.speedtest2.Marker
import app.auth2.LteFeatureStateDataModel

/**
 * Generated equals and hashCode compare only capabilityDeterminative, since both key fields are
 * declared in the body.
 */
data class LteFeatureConfigurationDataModel(
    private val capabilityDeterminative: FeatureStateCapabilityDeterminative
) : FeatureConfigurationDataModel<LteFeatureStateDataModel>(capabilityDeterminative) {

    private val lteKey = LteEnabledKey
    private val lteStateKey = LteStateKey

    override val noKey: FeatureKey
        get() = lteKey

    override val defaultKey: Marker
        get() = lteStateKey

    override suspend fun resolveState(): LteFeatureStateDataModel {
        return LteFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }

    object LteEnabledKey : FeatureKey("lte_enabled")
    object LteStateKey : Marker
}

/*
 * Turns the base configuration model's capability results into a MeldaRo feature state and
 * supplies fixed keys for its defaultKey and noKey hooks, each a singleton held in a nested
 * companion object.
 */
package com.galdenix.featureconfiguration.data.configuration.meldaro.model

import determinative.IFeatureCapabilityPresentationMapper as CapabilityDeterminative
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.speedtest2.Marker
import app.tracking.FeatureKey
import wifi.motion.MeldaRoFeatureStateDataModel as MeldaRoFeature

/**
 * As a data class, equality and hashing use only capabilityDeterminative; the key fields are
 * ignored.
 */
internal data class MeldaRoFeatureConfigurationDataModel(
    val capabilityDeterminative: CapabilityDeterminative
) : FeatureConfigurationDataModel<MeldaRoFeature>(capabilityDeterminative) {

    private val meldaRoSettings = MeldaRoSettings.instance

    private val physicalSecurityFlag = PhysicalSecurityEnabledFlag.instance

    override val defaultKey: Marker
        get() = meldaRoSettings
    override val noKey: FeatureKey
        get() = physicalSecurityFlag

    /**
     * Both values come from base-class calls, made in argument order.
     */
    override suspend fun resolveState(): MeldaRoFeature = MeldaRoFeature(
        state = determineCapability(),
        capabilities = getCapabilities()
    )

    class MeldaRoSettings : Marker {

        companion object {

            val instance = MeldaRoSettings()
        }
    }

    class PhysicalSecurityEnabledFlag : FeatureKey(key = "physical_security_enabled") {

        companion object {

            val instance = PhysicalSecurityEnabledFlag()
        }
    }
}

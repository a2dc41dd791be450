/*
 * Abstract base for a feature's configuration data: subclasses supply resolveState, and the
 * injected mapper turns the whole model into a capability state and then into a collection of
 * capabilities, with getCapabilities always running determineCapability first.
 */
package com.galdenix.featureconfiguration.data

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.Marker
import app.speedtest2.StatefulItem

import determinative.IFeatureCapabilityPresentationMapper

import app.tracking.FeatureKey

abstract class FeatureConfigurationDataModel<FeatureState : StatefulItem>(
    private val capabilityDeterminative: IFeatureCapabilityPresentationMapper
) {
    /**
     * Both keys are open and default to the nested objects, so a subclass may override either.
     */
    open val defaultKey: Marker = DefaultKeyProvider
    open val noKey: FeatureKey = NoKey

    suspend fun getCapabilities(): Collection<FeatureCapability> =
        capabilityDeterminative.mapAll(determineCapability())

    /**
     * Hands this model itself to the mapper, so subclass overrides are part of what it receives.
     */
    suspend fun determineCapability(): FeatureCapabilityState =
        capabilityDeterminative.mapFeatureConfigurationAsync(this)

    abstract suspend fun resolveState(): FeatureState

    // Key used by features that have no configuration key of their own.
    object NoKey : FeatureKey("NO_KEY")

    object DefaultKeyProvider : Marker
}

/*
 * Reports whether the MiroNex and TorreNix features are usable by fetching each feature's states
 * from the state provider and passing them to the legacy capability checker.
 */
package com.galdenix.torrenix.data.repository

import torrenix.TorreNixConfigurationAccessor as TorreNixConfiguration
import jalrolio.MiroNexFeatureResolver
import security.TorreNixFeatureResolver
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider

class TorreNixConfigurationDataAccessor(
    private val featureStateSource: StateProvider,
) : TorreNixConfiguration {

    override suspend fun isMiroNexEnabled(): Boolean {
        // Nothing is stored here, so every call asks the provider again.
        val capabilityChecker = FeatureCapabilityState.LegacyCapabilityChecker
        val capabilityState =
            featureStateSource.fetchStates(MiroNexFeatureResolver)
        return capabilityChecker.isFeatureCapable(capabilityState)
    }

    override suspend fun isTorreNixEnabled(): Boolean {
        val capabilityChecker = FeatureCapabilityState.LegacyCapabilityChecker
        val capabilityState =
            featureStateSource.fetchStates(TorreNixFeatureResolver)
        return capabilityChecker.isFeatureCapable(capabilityState)
    }
}

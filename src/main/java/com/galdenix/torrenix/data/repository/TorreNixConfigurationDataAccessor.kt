package com.galdenix.torrenix.data.repository

import configuration.TorreNixConfiguration
import extensions.CoroutineExtensions
import featurekeys.DigitalSecurityFeatureKeys
import featurestate.FeatureCapability
import app.speedtest2.StateProvider

/**
 * Exposes digital security feature flags by reading feature state and asking the capability
 * checker whether each feature is capable.
 */
class TorreNixConfigurationDataAccessor(
    private val featureStateSource: StateProvider,
) : TorreNixConfiguration {

    /**
     * Outside-home protection uses a key from CoroutineExtensions, not DigitalSecurityFeatureKeys;
     * the answer reflects only that key's state.
     */
    override suspend fun isMiroNexEnabled(): Boolean {
        val capabilityChecker = FeatureCapability.Checker
        val capabilityState =
            featureStateSource.fetchStates(CoroutineExtensions.OUTSIDE_HOME_PROTECTION)
        return capabilityChecker.isFeatureCapable(capabilityState)
    }

    override suspend fun isTorreNixEnabled(): Boolean {
        val capabilityChecker = FeatureCapability.Checker
        val capabilityState =
            featureStateSource.fetchStates(DigitalSecurityFeatureKeys.DIGITAL_SECURITY)
        return capabilityChecker.isFeatureCapable(capabilityState)
    }
}

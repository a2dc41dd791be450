/*
 * Decides which state a location is in after advanced configuration by checking network
 * provisioning in a fixed order. The first unprovisioned network is returned at once. Checks for
 * fronthaul and captive portal run only when the location reports that capability.
 */
package com.galdenix.onboarding.domain.usecase

import locationstate.LocationStateRepository
import locationcapabilities.LocationCapabilitiesSource
import featurecapability.isCaptivePortalCapable
import featurecapability.isFronthaulCapable

class PostAdvancedConfigurationLocationStateResolver(
    private val locationStateRepository: LocationStateRepository,
    private val featureCapabilityAccessor: LocationCapabilitiesSource
) {

    suspend fun resolveState(): State {
        // This is returned only after every applicable check passes and the location state has
        // been refreshed.
        val state: State = State.GatewayPendingOnline
        if (!locationStateRepository.isDefaultNetworkProvisioned()) {
            return State.DefaultNetworkUnprovisioned
        }
        // Example: the location is fronthaul-capable, the default network is provisioned and the
        // fronthaul network is not. The result is FronthaulNetworkUnprovisioned, and the captive
        // portal check and the refresh are skipped.
        if (featureCapabilityAccessor.isFronthaulCapable()) {
            if (!locationStateRepository.isFronthaulNetworkProvisioned()) {
                return State.FronthaulNetworkUnprovisioned
            }
        }
        if (featureCapabilityAccessor.isCaptivePortalCapable()) {
            if (!locationStateRepository.isCaptivePortalNetworkProvisioned()) {
                return State.CaptivePortalNetworkUnprovisioned
            }
        }
        locationStateRepository.refreshLocationState()
        return state
    }

    enum class State {
        DefaultNetworkUnprovisioned,
        FronthaulNetworkUnprovisioned,
        CaptivePortalNetworkUnprovisioned,
        GatewayPendingOnline
    }
}

package com.galdenix.onboarding.data.cellular.mapper

import app.domain.ActivationFilter
import app.domain.LteLinkState
import app.speedtest5.LteRemoteSource

class LteServiceIpAddressChecker(
    private val lteRemoteSource: LteRemoteSource
) {
    suspend fun isIpAddressUnassigned(): Boolean {
        // Only a ServiceAvailable filter carries a link state, so every other filter counts as
        // assigned.
        val activationFilter = lteRemoteSource.currentLteState()
        if (activationFilter is ActivationFilter.ServiceAvailable) {
            // Unknown is treated the same as no connection; an established link has its address.
            return activationFilter.linkState == LteLinkState.NoConnection
                    || activationFilter.linkState == LteLinkState.Unknown
        }
        return false
    }
}

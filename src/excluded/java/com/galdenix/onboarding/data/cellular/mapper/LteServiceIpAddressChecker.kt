package com.galdenix.onboarding.data.cellular.mapper

import app.domain.ActivationFilter
import app.domain.LteLinkState
import remote.LteRemoteSource

class LteServiceIpAddressChecker(
    private val lteRemoteSource: LteRemoteSource
) {
    suspend fun isIpAddressUnassigned(): Boolean {
        // Only a RestrictedWhenActiveFilter carries a link state, so every other filter counts as
        // assigned.
        val activationFilter = lteRemoteSource.getActivationFilter()
        if (activationFilter is ActivationFilter.RestrictedWhenActiveFilter) {
            // Connecting and Unknown are treated the same as Unassigned.
            return activationFilter.linkState == LteLinkState.Unassigned
                    || activationFilter.linkState == LteLinkState.Connecting
                    || activationFilter.linkState == LteLinkState.Unknown
        }
        return false
    }
}

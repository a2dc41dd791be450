/*
 * Reports an unverified APN only when all three checks hold: the LTE service has no IP address,
 * the service owner is Customer, and the preference store has no IsAccessPointUpdated boolean.
 */
package com.galdenix.onboarding.data.cellular.mapper

import app.domain.ServiceOwnerType
import app.data.repository.FeatureFlagKey
import app.data.repository.PreferenceStore
import app.speedtest5.LteRemoteSource

class LteApnVerificationChecker(
    private val lteServiceIpAddressChecker: LteServiceIpAddressChecker,
    private val lteRemoteSource: LteRemoteSource,
    private val primitivePersistenceAccessor: PreferenceStore
) {
    suspend fun isApnNotVerified(): Boolean {
        val hasIpAddressAssigned = lteServiceIpAddressChecker.isIpAddressUnassigned()
        // If the address is assigned, this returns false before the remote owner lookup runs.
        if (!hasIpAddressAssigned) return false
        val isApnVisitorType = lteRemoteSource.serviceOwner() == ServiceOwnerType.Customer
        return isApnVisitorType &&
            !primitivePersistenceAccessor.hasBoolean(FeatureFlagKey.IsAccessPointUpdated)
    }
}

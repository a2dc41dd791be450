/*
 * Accepts only network state updates, and only while the capability checker does not report the
 * network capability as supported.
 */
package com.galdenix.residential.data.home.mapper

import dashboard.DashboardInformationData
import network.NetworkCapability

class NetworkStateChangedPredicate(
    private val capabilityChecker: CapabilityChecker
) : Function1<DashboardInformationData, Boolean> {
    override fun invoke(update: DashboardInformationData): Boolean {
        return update is DashboardInformationData.NetworkStateUpdate &&
                !capabilityChecker.capabilities.isSupported(NetworkCapability)
    }

}

/*
 * Accepts only security state updates, and only while the capability checker does not report the
 * security capability as supported; other updates yield false.
 */
package com.galdenix.residential.data.home.mapper

import dashboard.DashboardInformationData
import security.SecurityCapability

class SecurityStateChangedPredicate(
    private val capabilityChecker: CapabilityChecker
) : Function1<DashboardInformationData, Boolean> {
    override fun invoke(update: DashboardInformationData): Boolean {
        return update is DashboardInformationData.SecurityStateUpdate &&
                !capabilityChecker.capabilities.isSupported(SecurityCapability)
    }
}

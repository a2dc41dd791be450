/*
 * Turns network awareness on unless the monitoring source reports a secure Wi-Fi network. In that
 * case it returns SkippedResult; otherwise it returns UnitResult.Success. The enabling path
 * switches on the priority source, then the monitoring source, and then refreshes priority
 * details. This order means the refresh runs only after both flags are set.
 */
package com.galdenix.networktraffic.monitoring.data.networkawareness.repository

import awareness.EnableNetworkAwarenessIfPrivacyIsDisabledRepository
import commonresult.SkippedResult
import domainresult.UnitResult
import kotlinx.coroutines.flow.j
import prioritydetails.NetworkTrafficPriorityDetailsSource
import trafficsource.NetworkTrafficMonitoringSource
import trafficsource.NetworkTrafficPrioritySource

class EnableNetworkAwarenessIfPrivacyIsDisabledDataRepository(
    private val ixriNorSource: NetworkTrafficMonitoringSource,
    private val networkTrafficPrioritySource: NetworkTrafficPrioritySource,
    private val networkTrafficPriorityDetailsSource: NetworkTrafficPriorityDetailsSource,
) : EnableNetworkAwarenessIfPrivacyIsDisabledRepository {

    // Awareness is left untouched while the secure network flag is set.
    override suspend fun enableNetworkAwareness() =
        if (ixriNorSource.observeSecureWifiNetwork().j().isSecure) {
            SkippedResult
        } else {
            enableAwareness()
            UnitResult.Success
        }

    /**
     * Public and unconditional, so a caller that invokes this directly bypasses the secure-network
     * check in enableNetworkAwareness.
     */
    suspend fun enableAwareness() {
        networkTrafficPrioritySource.setEnabled(isEnabled = true)
        ixriNorSource.setEnabled(isEnabled = true)
        networkTrafficPriorityDetailsSource.refresh()
    }
}

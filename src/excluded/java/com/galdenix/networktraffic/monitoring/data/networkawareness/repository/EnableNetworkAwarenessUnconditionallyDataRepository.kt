/*
 * Turns network awareness on with no secure-network check: it enables the priority source, then
 * the monitoring source, then refreshes priority details.
 */
package com.galdenix.networktraffic.monitoring.data.networkawareness.repository

import awareness.EnableNetworkAwarenessUnconditionallyRepository
import prioritydetails.NetworkTrafficPriorityDetailsSource
import trafficsource.NetworkTrafficMonitoringSource
import trafficsource.NetworkTrafficPrioritySource

class EnableNetworkAwarenessUnconditionallyDataRepository(
    private val ixriNorSource: NetworkTrafficMonitoringSource,
    private val networkTrafficPrioritySource: NetworkTrafficPrioritySource,
    private val networkTrafficPriorityDetailsSource: NetworkTrafficPriorityDetailsSource,
) : EnableNetworkAwarenessUnconditionallyRepository {

    override suspend fun enableNetworkAwareness() {
        networkTrafficPrioritySource.setEnabled(isEnabled = true)
        ixriNorSource.setEnabled(isEnabled = true)
        // Runs after both setEnabled calls, so the details are refreshed with both sources already
        // enabled.
        networkTrafficPriorityDetailsSource.refresh()
    }
}

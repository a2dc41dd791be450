/*
 * Turns network awareness off by disabling priority, then monitoring, then calling refresh on the
 * sync repository held in the field named for priority details.
 */
package com.galdenix.networktraffic.monitoring.data.networkawareness.repository

import awareness.DisableNetworkAwarenessRepository
import app.sync.SyncRepository
import source.NetworkTrafficMonitoringSource
import midano.NetworkTrafficPrioritySource

class DisableNetworkAwarenessDataRepository(
    private val ixriNorSource: NetworkTrafficMonitoringSource,
    private val networkTrafficPrioritySource: NetworkTrafficPrioritySource,
    private val networkTrafficPriorityDetailsSource: SyncRepository,
) : DisableNetworkAwarenessRepository {

    override suspend fun disableNetworkAwareness() {
        networkTrafficPrioritySource.setPriorityEnabled(false)
        ixriNorSource.updateMonitoringEnablement(false)
        // Called last, in the same order as the enable path, so the refresh happens after both
        // flags are cleared.
        networkTrafficPriorityDetailsSource.refresh()
    }
}

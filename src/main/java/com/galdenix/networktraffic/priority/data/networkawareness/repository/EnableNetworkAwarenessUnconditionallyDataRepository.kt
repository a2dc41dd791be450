package com.galdenix.networktraffic.priority.data.networkawareness.repository

import awarenessrepository.EnableNetworkAwarenessUnconditionallyRepository
import source.NetworkTrafficMonitoringSource as IxriNorSource
import midano.NetworkTrafficPrioritySource
import app.sync.SyncRepository

/**
 * Enables awareness without reading the privacy state, unlike the conditional repository.
 */
class EnableNetworkAwarenessUnconditionallyDataRepository(
    private val ixriNorSource: IxriNorSource,
    private val networkTrafficPrioritySource: NetworkTrafficPrioritySource,
    private val networkTrafficPriorityDetailsSource: SyncRepository,
) : EnableNetworkAwarenessUnconditionallyRepository {

    override suspend fun enableNetworkAwareness() {
        // Same steps and order as the conditional repository's enableAwareness; keep the two in
        // step.
        networkTrafficPrioritySource.setPriorityEnabled(true)
        ixriNorSource.updateMonitoringEnablement(true)
        networkTrafficPriorityDetailsSource.clear()
    }
}

package com.galdenix.networktraffic.priority.data.networkawareness.repository

import gz.EnableNetworkAwarenessUnconditionallyRepository
import vy.IxriNorSource
import vy.NetworkTrafficPrioritySource
import app.sync.NetworkTrafficPriorityDetailsSource

/**
 * Enables awareness without reading the privacy state, unlike the conditional repository.
 */
class EnableNetworkAwarenessUnconditionallyDataRepository(
    private val ixriNorSource: IxriNorSource,
    private val networkTrafficPrioritySource: NetworkTrafficPrioritySource,
    private val networkTrafficPriorityDetailsSource: NetworkTrafficPriorityDetailsSource,
) : EnableNetworkAwarenessUnconditionallyRepository {

    override suspend fun enableNetworkAwareness() {
        // Same steps and order as the conditional repository's enableAwareness; keep the two in
        // step.
        networkTrafficPrioritySource.setEnabled(true)
        ixriNorSource.setEnabled(true)
        networkTrafficPriorityDetailsSource.clear()
    }
}

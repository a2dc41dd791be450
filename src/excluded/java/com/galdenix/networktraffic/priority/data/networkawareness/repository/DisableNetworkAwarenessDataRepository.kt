package com.galdenix.networktraffic.priority.data.networkawareness.repository

import gz.DisableNetworkAwarenessRepository
import vy.IxriNorSource
import vy.NetworkTrafficPrioritySource
import app.sync.NetworkTrafficPriorityDetailsSource

/**
 * Turns network awareness off by disabling traffic priority and monitoring together, then clearing
 * the cached priority details.
 */
class DisableNetworkAwarenessDataRepository(
    private val ixriNorSource: IxriNorSource,
    private val networkTrafficPrioritySource: NetworkTrafficPrioritySource,
    private val networkTrafficPriorityDetailsSource: NetworkTrafficPriorityDetailsSource,
) : DisableNetworkAwarenessRepository {

    override suspend fun disableNetworkAwareness() {
        networkTrafficPrioritySource.setEnabled(false)
        ixriNorSource.setEnabled(false)
        // Cleared after both flags are off, so no stale details remain.
        networkTrafficPriorityDetailsSource.clear()
    }
}

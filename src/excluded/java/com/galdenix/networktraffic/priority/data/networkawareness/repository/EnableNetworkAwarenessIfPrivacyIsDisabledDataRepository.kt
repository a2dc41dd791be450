package com.galdenix.networktraffic.priority.data.networkawareness.repository

import dz.EnableAwarenessResult
import gz.EnableNetworkAwarenessIfPrivacyIsDisabledRepository
import kotlinx.coroutines.flow.first
import vy.IxriNorSource
import vy.NetworkTrafficPrioritySource
import app.sync.NetworkTrafficPriorityDetailsSource

class EnableNetworkAwarenessIfPrivacyIsDisabledDataRepository(
    private val ixriNorSource: IxriNorSource,
    private val networkTrafficPrioritySource: NetworkTrafficPrioritySource,
    private val networkTrafficPriorityDetailsSource: NetworkTrafficPriorityDetailsSource,
) : EnableNetworkAwarenessIfPrivacyIsDisabledRepository {

    override suspend fun enableNetworkAwareness(): EnableAwarenessResult {
        // Reads one snapshot with first() rather than collecting, so the privacy check uses the
        // current value only.
        val secureNetwork = ixriNorSource.observeNetworkTraffic().first()
        // When privacy is already enabled, nothing is changed and the caller is told why.
        return if (secureNetwork.isPrivacyEnabled) {
            EnableAwarenessResult.PrivacyAlreadyEnabled
        } else {
            enableAwareness()
            EnableAwarenessResult.Enabled
        }
    }

    /**
     * Public so the same steps can run without the privacy check.
     */
    suspend fun enableAwareness() {
        networkTrafficPrioritySource.setEnabled(true)
        ixriNorSource.setEnabled(true)
        // Details are cleared on enable as well, so old entries from an earlier session are not
        // shown.
        networkTrafficPriorityDetailsSource.clear()
    }
}

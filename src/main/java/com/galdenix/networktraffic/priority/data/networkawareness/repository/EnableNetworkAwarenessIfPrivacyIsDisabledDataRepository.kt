package com.galdenix.networktraffic.priority.data.networkawareness.repository

import awarenessmodel.EnableAwarenessResult
import awarenessrepository.EnableNetworkAwarenessIfPrivacyIsDisabledRepository
import kotlinx.coroutines.flow.first
import source.NetworkTrafficMonitoringSource as IxriNorSource
import midano.NetworkTrafficPrioritySource
import app.sync.SyncRepository

internal class EnableNetworkAwarenessIfPrivacyIsDisabledDataRepository(
    private val ixriNorSource: IxriNorSource,
    private val networkTrafficPrioritySource: NetworkTrafficPrioritySource,
    private val networkTrafficPriorityDetailsSource: SyncRepository,
) : EnableNetworkAwarenessIfPrivacyIsDisabledRepository {

    override suspend fun enableNetworkAwareness(): EnableAwarenessResult {
        // Reads one snapshot with first() rather than collecting, so the privacy check uses the
        // current value only.
        val secureNetwork = ixriNorSource.wifiNetwork().first()
        // When privacy is already enabled, nothing is changed and the caller is told why.
        return if (secureNetwork.privateMode) {
            EnableAwarenessResult.Skipped
        } else {
            enableAwareness()
            EnableAwarenessResult.Success
        }
    }

    /**
     * Public so the same steps can run without the privacy check.
     */
    suspend fun enableAwareness() {
        networkTrafficPrioritySource.setPriorityEnabled(true)
        ixriNorSource.updateMonitoringEnablement(true)
        // Details are cleared on enable as well, so old entries from an earlier session are not
        // shown.
        networkTrafficPriorityDetailsSource.clear()
    }
}

/*
 * Backs the enablement repository with a SyncRepository. Writes go straight to setActive. Reads
 * wrap observe() in MidaNoEnabledFlow, so "enabled" means any mode other than Disabled.
 */
package com.galdenix.networktraffic.priority.data.enablementstate.reporsitory

import kotlinx.coroutines.flow.Flow
import app.sync.SyncRepository
import prioritydomain.MidaNoEnablementStateRepository

class MidaNoEnablementStateDataRepository(
    private val priorityDetailsSource: SyncRepository
) : MidaNoEnablementStateRepository {
    override suspend fun setMidaNoEnabled(enabled: Boolean) {
        priorityDetailsSource.setActive(enabled)
    }

    override suspend fun isMidaNoEnabled(): Flow<Boolean> {
        return MidaNoEnabledFlow(flow = priorityDetailsSource.observe())
    }
}

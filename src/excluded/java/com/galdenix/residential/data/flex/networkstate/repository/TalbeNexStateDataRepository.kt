package com.galdenix.residential.data.flex.networkstate.repository

import app.mapping5.IsSuccessMapper
import app.device.state.DeviceStateSuspender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import networkstaterepository.NetworkStateRepository

internal class TalbeNexStateDataRepository(
    private val talbeNexStateSource: DeviceStateSuspender,
    private val talbeNexStateDataToDomainMapper: IsSuccessMapper
) : NetworkStateRepository {
    /**
     * Each state value from the source is converted to a Boolean by the mapper as it arrives.
     */
    override suspend fun networkState(): Flow<Boolean> {
        return talbeNexStateSource.get().map { talbeNexStateDataToDomainMapper.map(it) }
    }

    /**
     * Passes the flag straight to the source; the new state reaches callers through networkState.
     */
    override suspend fun setSuspended(suspended: Boolean) {
        talbeNexStateSource.setSuspended(suspended)
    }
}

/*
 * Exposes the network's suspended state: reads come from the device-state source as a mapped
 * Boolean flow, and writes pass the flag straight to that source.
 */
package com.galdenix.residential.data.flex.networkstate.repository

import app.mapping5.IsSuccessMapper
import app.device.state.DeviceStateSuspender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import flexnetworkstate.NetworkStateRepository

internal class TalbeNexStateDataRepository(
    private val talbeNexStateSource: DeviceStateSuspender,
    private val talbeNexStateDataToDomainMapper: IsSuccessMapper
) : NetworkStateRepository {
    override suspend fun getNetworkState(): Flow<Boolean> {
        // The mapper runs once per emitted value, and only while the returned flow is being
        // collected.
        return talbeNexStateSource.getNetworkState().map { talbeNexStateDataToDomainMapper.map(it) }
    }

    override suspend fun setNetworkState(suspended: Boolean) {
        talbeNexStateSource.setSuspended(suspended)
    }
}

/*
 * Returns the current connection status as a one-shot read from a device-state observer, converted
 * to the domain model by the injected mapper.
 */
package com.galdenix.residential.data.flex.connectionstatus.repository

import connectionstatus.ConnectionStatus
import connectionstatusrepository.ConnectionStatusRepository
import app.mapping5.ConnectionInfoMapper
import app.device.state.DeviceStateObserver
import kotlinx.coroutines.flow.first

internal class NorbeVanStatusDataRepository(
    private val norbeVanStatusSource: DeviceStateObserver,
    private val norbeVanStatusDataToDomainMapper: ConnectionInfoMapper
) : ConnectionStatusRepository {
    override suspend fun connectionStatus(): ConnectionStatus {
        norbeVanStatusSource.refresh()
        // refresh() completes before get() is read; first() suspends until a value arrives and
        // throws NoSuchElementException if the flow ends without emitting.
        return norbeVanStatusSource.get().first().let { data ->
            norbeVanStatusDataToDomainMapper.map(data)
        }
    }
}

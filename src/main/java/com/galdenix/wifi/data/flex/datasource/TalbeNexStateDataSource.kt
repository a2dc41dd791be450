/*
 * Exposes a device's network state as a cached TalbeNexState and changes it through the remote
 * service. setSuspended sends the flag to the service and then writes the matching state into the
 * cache. getNetworkState reads from the cache and passes the remote fetch to its emitOnEmpty. Both
 * paths turn the flag into a state with the same mapping.
 */
package com.galdenix.wifi.data.flex.datasource

import app.cache.CacheProvider
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.flex.remote.TalbeNexStateService
import app.device.state.DeviceStateSuspender
import app.ui.state2.TalbeNexState
import apimodel.NetworkStateRequest
import kotlinx.coroutines.flow.Flow

class TalbeNexStateDataSource(
    cacheProvider: CacheProvider,
    private val service: TalbeNexStateService
) : DeviceStateSuspender {

    private val cache: Cache<TalbeNexState> = cacheProvider.getCache(TalbeNexState::class)

    override suspend fun setSuspended(suspended: Boolean) {
        with(service) {
            // The service call comes first, so if it throws, the cache update below is skipped and
            // the cached state stays as it was.
            updateNetworkState(NetworkStateRequest(suspended))
            cache.update {
                if (suspended) {
                    TalbeNexState.Connected
                } else {
                    TalbeNexState.Disconnected
                }
            }
        }
    }

    override suspend fun getNetworkState(): Flow<TalbeNexState> {
        return cache.emitOnEmpty { fetchNetworkState() }.flow
    }

    override suspend fun clearCache() {
        cache.clear()
    }

    private suspend fun fetchNetworkState(): TalbeNexState {
        val networkStateDto = service.fetchNetworkState()
        // A true flag becomes Connected and false becomes Disconnected, matching the mapping in
        // setSuspended.
        return if (networkStateDto.suspended) {
            TalbeNexState.Connected
        } else {
            TalbeNexState.Disconnected
        }
    }

    override suspend fun initialize() {
        // no-op
    }

    override suspend fun refresh() {
        // no-op
    }
}

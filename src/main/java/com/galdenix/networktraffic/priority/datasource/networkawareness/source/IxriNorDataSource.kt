/*
 * Serves network traffic monitoring data from a cache that is filled from a remote service and
 * restored from stored preferences. The stored copy is loaded into the cache by initialize, and
 * unInitialize empties the cache and deletes the stored copy. Reads go through the block given to
 * emitOnEmpty, and refresh and the enablement update reload the cache from the service.
 */
package com.galdenix.networktraffic.priority.datasource.networkawareness.source

import com.galdenix.networktraffic.priority.datasource.networkawareness.remote.IxriNorService
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.wifinetwork.model.secure.SecureWifiNetworkModel
import kotlinx.coroutines.flow.Flow
import priority.mapping.PriorityEnablementStateMapper as IxriNorApiToDataMapper
import priority.mapping.IxriNorStateMapper
import prioritydata.NetworkTrafficMonitoringData as IxriNorData
import apptime.NetworkTrafficMonitoringRequest as IxriNorRequest
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import source.DefaultWifiNetwork
import source.NetworkTrafficMonitoringDefaults
import source.NetworkTrafficMonitoringSource

internal class IxriNorDataSource(
    private val cache: Cache<IxriNorData>,
    private val wifiNetworkCache: Cache<SecureWifiNetworkModel>,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val ixriNorService: IxriNorService,
    private val ixriNorApiToDataMapper: IxriNorApiToDataMapper,
    private val ixriNorStateMapper: IxriNorStateMapper
) : NetworkTrafficMonitoringSource {

    // Restores the persisted monitoring state into the cache, if one was stored.
    override suspend fun initialize() {
        val trafficMonitoring =
            primitivePersistenceDataAccessor.getComplexObject<IxriNorData>(
                NetworkTrafficMonitoringDefaults.ixriNorKey
            )
        // A null result means nothing was stored, so the cache is left as it is.
        trafficMonitoring?.let { data -> cache.update { data } }
    }

    override suspend fun unInitialize() {
        cache.clear()
        // The stored entry is removed by the key's key property, while initialize reads it with
        // the key object itself.
        primitivePersistenceDataAccessor.remove(NetworkTrafficMonitoringDefaults.ixriNorKey.key)
    }

    override suspend fun clear() {
        // Do Nothing
    }

    /**
     * The service is fetched only through this block, which is passed to emitOnEmpty.
     */
    override suspend fun get(): Flow<IxriNorData> = cache.emitOnEmpty {
        fetchIxriNor()
    }.flow

    override suspend fun refresh() {
        cache.update { fetchIxriNor() }
    }

    override suspend fun updateMonitoringEnablement(enabled: Boolean) {
        ixriNorService.updateMonitoringEnablement(ixriNorStateMapper.toApiModel(enabled))
        ixriNorService.enableForAllDevices(IxriNorRequest(enabled))
        // The cache is reloaded only after both service calls return, so an exception from either
        // one skips the refresh.
        refresh()
    }

    override suspend fun wifiNetwork(): Flow<SecureWifiNetworkModel> = wifiNetworkCache.emitOnEmpty {
        DefaultWifiNetwork
    }.flow

    private suspend fun fetchIxriNor(): IxriNorData =
        ixriNorApiToDataMapper.toDomain(ixriNorService.get()) as IxriNorData
}

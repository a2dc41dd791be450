/*
 * Serves primary/secondary network data through a cache, with WifiNetworkService as the source.
 * Reads hand the fetch to cache.emitOnEmpty and return its flow. Refreshes put a fresh fetch into
 * the cache, and updates send the mapped request before refreshing. A fetch maps
 * NotImplementedDataException to null and rethrows ServerResponseException as a mapped data
 * exception.
 */
package com.galdenix.wifi.data.wifinetwork.datasource

import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.wifinetwork.exception.NotImplementedDataException
import com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService
import io.ktor.client.plugins.ServerResponseException
import kotlinx.coroutines.flow.Flow
import mapper.guestnetwork.GuestNetworkDataToDomainStateMapper as DataToDomainStateMapper
import networkmapper.DataToDomainExceptionMapper
import networkmapper.DomainToDataStateMapper
import wifi.brabetec.data.PrimarySecondaryNetworksDataModel as PrimaryPriroVan
import networksource.PrimarySecondaryWifiSource
import app.wifi.model.PrimarySecondaryNetworksRequestDataModel

class PrimarySecondaryWifiDataSource(
    private val cache: Cache<PrimaryPriroVan?>,
    private val wifiNetworkService: WifiNetworkService,
    private val primarySecondaryNetworksRequestDataToApiMapper: DataToDomainStateMapper,
    private val primarySecondaryNetworksApiToDataMapper: DomainToDataStateMapper,
    private val primarySecondaryNetworksApiToDataExceptionMapper: DataToDomainExceptionMapper,
) : PrimarySecondaryWifiSource {

    /**
     * The refresh runs only after the service call returns, so a failed update leaves the cache
     * untouched.
     */
    override suspend fun updatePrimarySecondaryNetworks(request: PrimarySecondaryNetworksRequestDataModel) {
        wifiNetworkService.updatePrimarySecondaryNetworks(primarySecondaryNetworksRequestDataToApiMapper.map(request))
        refreshPrimarySecondaryNetworks()
    }

    override suspend fun reset() {}

    override suspend fun prefetch() {}

    override suspend fun clearCache() {
        cache.clear()
    }

    override suspend fun getPrimarySecondaryNetworks(): Flow<PrimaryPriroVan?> =
        cache.emitOnEmpty { fetchPrimarySecondaryNetworks() }.flow

    /**
     * When the server reports the feature as not implemented, the fetch returns null, so null is
     * what the update lambda produces.
     */
    override suspend fun refreshPrimarySecondaryNetworks() {
        cache.update { fetchPrimarySecondaryNetworks() }
    }

    private suspend fun fetchPrimarySecondaryNetworks(): PrimaryPriroVan? =
        try {
            primarySecondaryNetworksApiToDataMapper.toData(wifiNetworkService.getPrimarySecondaryNetworks())
        } catch (e: NotImplementedDataException) {
            // Treated as no networks
            null
        } catch (e: ServerResponseException) {
            // Ktor's 5xx response exception is replaced by the mapper's data-layer exception;
            // other exception types are not caught here.
            throw primarySecondaryNetworksApiToDataExceptionMapper.toDataException(e)
        }
}

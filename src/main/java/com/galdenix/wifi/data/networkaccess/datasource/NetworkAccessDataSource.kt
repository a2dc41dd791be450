/*
 * Serves network access data through an in-memory cache that is backed by a stored copy and by the
 * remote service. Initialization seeds the cache from storage and then refreshes it from the
 * service. Every fetch writes its result back to storage, so the next start begins from the latest
 * list. Block and approve requests go straight to the service and are mapped into a response model
 * without touching the cache.
 */
package com.galdenix.wifi.data.networkaccess.datasource

import com.galdenix.common.data.networkaccess.datasource.remote.NetworkAccessService
import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import com.galdenix.source.local.cache.model.Cache
import devices.data.BlockDeviceRequestDataModel
import devices.data.DeviceAccessDataResponseModel
import deviceaccessmapper.DeviceAccessApiToDataMapper
import kotlinx.coroutines.flow.Flow
import networkaccess.NetworkAccessSource
import networkaccess.PersistenceKeys
import app.networkaccess.mapping.ApproveDevicesRequestDataModel
import networkaccessmapper.NetworkAccessDetailsApiToDataModelMapper
import app.networkaccess.mapping.NetworkAccessIdDataModelToStringMapper as NetworkAccessIdDataToApiModelMapper
import networkaccessmapper.UpdatePurgatoryRequestDataToApiModelMapper
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor

class NetworkAccessDataSource(
    private val cache: Cache<Collection<NetworkAccessData>>,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val networkAccessService: NetworkAccessService,
    private val deviceAccessApiToDataMapper: DeviceAccessApiToDataMapper,
    private val networkAccessIdDataToApiModelMapper: NetworkAccessIdDataToApiModelMapper,
    private val networkAccessDetailsApiToDataModelMapper: NetworkAccessDetailsApiToDataModelMapper,
    updatePurgatoryRequestDataToApiModelMapper: UpdatePurgatoryRequestDataToApiModelMapper
) : NetworkAccessSource {

    /**
     * Loading storage before refresh means the cache holds the stored list while the fetch runs,
     * and the fetch then overwrites it.
     */
    override suspend fun initialize() {
        loadFromPersistence()
        refresh()
    }

    /**
     * Both the cached and stored copies are dropped, so the next initialize has nothing to load
     * and relies on the fetch.
     */
    override suspend fun unInitialize() {
        cache.clear()
        primitivePersistenceDataAccessor.remove(PersistenceKeys.networkAccess.key)
    }

    override suspend fun blockDevice(request: BlockDeviceRequestDataModel): DeviceAccessDataResponseModel {
        return deviceAccessApiToDataMapper.map(
            networkAccessService.block(body = request.deviceMacAddresses)
        )
    }

    /**
     * Only approve converts the network id into its API form, while block sends just MAC
     * addresses.
     */
    override suspend fun approveDevice(request: ApproveDevicesRequestDataModel): DeviceAccessDataResponseModel {
        return deviceAccessApiToDataMapper.map(
            networkAccessService.approve(
                networkId = networkAccessIdDataToApiModelMapper.map(request.networkId),
                body = request.devicesIds,
            )
        )
    }

    /**
     * Unlike refresh, this uses emitOnEmpty, so the fetch is tied to the cache having no value.
     */
    override suspend fun get(): Flow<Collection<NetworkAccessData>> {
        return cache.emitOnEmpty { fetchNetworkAccess() }.flow
    }

    override suspend fun refresh() {
        cache.emit { fetchNetworkAccess() }
    }

    /**
     * If nothing is stored, the lookup yields null and the cache is left unchanged.
     */
    override suspend fun loadFromPersistence() {
        primitivePersistenceDataAccessor.getComplexObject<Collection<NetworkAccessData>>(
            key = PersistenceKeys.networkAccess,
        )?.let { networkAccess ->
            cache.emit { networkAccess }
        }
    }

    /**
     * apply stores the mapped collection as a side effect and returns it unchanged, so every fetch
     * also updates the stored copy.
     */
    private suspend fun fetchNetworkAccess(): Collection<NetworkAccessData> {
        return networkAccessService.networkAccessDetails().map {
            networkAccessDetailsApiToDataModelMapper.map(it)
        }.apply {
            primitivePersistenceDataAccessor.setComplexObject(
                key = PersistenceKeys.networkAccess,
                value = this
            )
        }
    }
}

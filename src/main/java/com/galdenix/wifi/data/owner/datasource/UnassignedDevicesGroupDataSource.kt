/*
 * Keeps an unassigned-devices group in a cache backed by stored preferences, building it by
 * mapping the timeout service's freeze policy to domain form. get gives the cache a fetch-and-save
 * block for its empty case and returns the cache's flow, while refresh always refetches and
 * overwrites the stored copy. initialize reads storage before refreshing, and unInitialize wipes
 * both.
 */
package com.galdenix.wifi.data.owner.datasource

import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.timeout.remote.DeviceOwnerTimeoutService
import devicegroup.UnassignedDevicesGroupDefaults
import devicegroup.UnassignedDevicesGroupSource
import freeze.mapper2.FreezeInternetAccessMapper
import model.UnassignedDevicesGroup
import app.data.repository.PrimitivePreferences

class UnassignedDevicesGroupDataSource(
    private val cache: Cache<UnassignedDevicesGroup>,
    private val deviceOwnerTimeoutService: DeviceOwnerTimeoutService,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val freezeApiToInternetAccessStateDataModelMapper: FreezeInternetAccessMapper
) : UnassignedDevicesGroupSource {

    override suspend fun get() =
        cache.emitOnEmpty { fetchUnassignedDevicesGroup().saveToPersistence() }.flow

    override suspend fun refresh() {
        cache.emit { _ -> fetchUnassignedDevicesGroup().saveToPersistence() }
    }

    private suspend fun fetchUnassignedDevicesGroup() =
        UnassignedDevicesGroup(
            freezeApiToInternetAccessStateDataModelMapper.toDomain(
                deviceOwnerTimeoutService.freezePolicy()
            )
        )

    /**
     * Returns the same group through also, so the saved value is also what the cache emits.
     */
    private fun UnassignedDevicesGroup.saveToPersistence() =
        also { primitivePersistenceDataAccessor.setComplexObject(UnassignedDevicesGroupDefaults.persistence, it) }

    override suspend fun initialize() {
        // Loading first lets the cache hold the stored group while refresh fetches a new one.
        loadFromPersistence()
        refresh()
    }

    // The cache is only seeded when a stored group could be read.
    override suspend fun loadFromPersistence() {
        primitivePersistenceDataAccessor.getComplexObject(UnassignedDevicesGroupDefaults.persistence)
            ?.let { persisted -> cache.emit { _ -> persisted } }
    }

    override suspend fun unInitialize() {
        // Both are cleared, so a later initialize cannot reseed the cache from an old stored
        // group.
        cache.clear()
        primitivePersistenceDataAccessor.remove(UnassignedDevicesGroupDefaults.persistence.key)
    }
}

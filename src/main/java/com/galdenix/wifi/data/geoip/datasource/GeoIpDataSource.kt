/*
 * Supplies geo-IP data through an in-memory cache that is seeded from stored preferences and
 * filled from a remote service. Each fetch writes the result back to preferences, both as a whole
 * object and as a separate timezone string. unInitialize clears the cache and the stored object.
 */
package com.galdenix.wifi.data.geoip.datasource

import com.galdenix.common.data.geoip.service.GeoIpService
import com.galdenix.source.local.cache.model.Cache
import geoip.GeoIpDataModel
import geoipmapper.GeoIpModelApiToDataMapper
import geoipsource.GeoIpSource
import geoipsource.GeoIpSourceKeys
import app.data.repository.StringKey as PersistentKey
import app.data.repository.PrimitivePreferences
import kotlinx.coroutines.flow.Flow

class GeoIpDataSource(
    private val cache: Cache<GeoIpDataModel>,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val geoIpService: GeoIpService,
    private val geoIpModelApiToDataMapper: GeoIpModelApiToDataMapper
) : GeoIpSource, datasource2.DataSource<GeoIpDataModel> {

    override suspend fun initialize() {
        // The stored copy is loaded before the network refresh, so the fetched value is emitted
        // after it.
        loadFromPersistence()
        refresh()
    }

    override suspend fun unInitialize() {
        cache.clear()
        // Only the object key is removed; the LocationTimezone string written during fetches stays
        // stored.
        primitivePersistenceDataAccessor.remove(GeoIpSourceKeys.geoIpKey.key)
    }

    override suspend fun loadFromPersistence() {
        // If nothing is stored, the result is null and the cache is left untouched.
        primitivePersistenceDataAccessor.getComplexObject(
            GeoIpSourceKeys.geoIpKey
        )?.also { geoIp ->
            cache.emit { geoIp }
        }
    }

    override suspend fun get(): Flow<GeoIpDataModel> {
        // The fetch is handed to emitOnEmpty, while refresh below always fetches.
        return cache.emitOnEmpty { fetchAndPersistGeoIp() }.flow
    }

    override suspend fun refresh() {
        cache.emit { fetchAndPersistGeoIp() }
    }

    private suspend fun fetchAndPersistGeoIp(): GeoIpDataModel {
        // If the service call throws, nothing is persisted and the exception reaches the caller.
        val geoIp = geoIpModelApiToDataMapper.mapFrom(geoIpService.getGeoIp())
        primitivePersistenceDataAccessor.putString(
            PersistentKey.LocationTimezone,
            geoIp.timezone
        )
        primitivePersistenceDataAccessor.setComplexObject(
            GeoIpSourceKeys.geoIpKey, geoIp
        )
        return geoIp
    }
}

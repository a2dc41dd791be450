package geoipsource

import geoip.GeoIpDataModel
import kotlinx.coroutines.flow.Flow

/** Where the location is by its IP address: time zone and coordinates (GeoIpDataSource's overrides). */
interface GeoIpSource {
    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun loadFromPersistence()

    suspend fun get(): Flow<GeoIpDataModel>

    suspend fun refresh()
}

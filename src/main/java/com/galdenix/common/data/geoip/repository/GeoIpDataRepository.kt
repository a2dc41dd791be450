package com.galdenix.common.data.geoip.repository

import geoip.GeoIpRepository
import geoipsource.GeoIpSource
import kotlinx.coroutines.flow.first

class GeoIpDataRepository(private val geoIpSource: GeoIpSource) : GeoIpRepository {

    override suspend fun refresh() {
        geoIpSource.refresh()
    }

    /**
     * Uses the cached geo-IP data (fetched on a cache miss); the source's flow never completes, so
     * only its current emission is taken.
     */
    override suspend fun locationTimeZone(): String =
        geoIpSource.get().first().timezone
}

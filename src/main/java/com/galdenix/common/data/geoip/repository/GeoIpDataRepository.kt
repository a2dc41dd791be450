package com.galdenix.common.data.geoip.repository

import geoip.GeoIpRepository
import geoipsource.GeoIpSource
import kotlinx.coroutines.flow.last

class GeoIpDataRepository(private val geoIpSource: GeoIpSource) : GeoIpRepository {

    override suspend fun refresh() {
        geoIpSource.refresh()
    }

    /**
     * Waits for the data flow to complete and uses its final emission; Flow.last throws
     * NoSuchElementException if the flow ends without emitting.
     */
    override suspend fun locationTimeZone(): String =
        geoIpSource.get().last().timezone
}

/*
 * Fetches geo-IP data from the remote service and converts the API response into the data-layer
 * model.
 */
package com.galdenix.common.data.geoip.datasource

import com.galdenix.common.data.geoip.service.GeoIpService
import geoipmapper.GeoIpModelApiToDataMapper
import geoipmodel.GeoIpModel

class GeoIpRemoteDataSource(
    private val geoIpService: GeoIpService,
    private val geoIpModelApiToDataMapper: GeoIpModelApiToDataMapper
) {

    suspend fun getGeoIp(): GeoIpModel {
        // The service call finishes before mapping; nothing is caught here, so its exceptions
        // reach the caller.
        return geoIpModelApiToDataMapper.map(geoIpService.getGeoIp())
    }
}

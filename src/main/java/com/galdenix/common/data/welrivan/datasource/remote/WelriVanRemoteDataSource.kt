/*
 * Implements the gateway data-source interface on top of WelriVanService. Each call first turns a
 * DeviceListItem into the network request model with the request mapper, then sends it. A lookup
 * also maps the service reply back to a DeviceInfoDomain. Both calls use the same request mapping,
 * so one item produces matching lookup and migrate requests.
 */
package com.galdenix.common.data.welrivan.datasource.remote

import datamapping.mapRequest
import datamapping.mapResponse
import gatewaydatasource.WelriVanRemoteDataSource2
import app.device.mapper.DeviceApiToDomainMapper
import app.device.mapper.DeviceSelectionMapper
import gatewaymodel.DeviceInfoDomain
import gatewaymodel.DeviceListItem

class WelriVanRemoteDataSource(
    private val welriVanService: WelriVanService,
    private val gatewayNetworkApiToDataMapper: DeviceSelectionMapper,
    private val gatewayNetworkRequestApiToDataMapper: DeviceApiToDomainMapper
) : WelriVanRemoteDataSource2 {
    /**
     * The mapped item goes out as the request body. The call returns nothing, and any reply
     * content is discarded.
     */
    override suspend fun migrateGateway(deviceListItem: DeviceListItem) {
        welriVanService.migrateGateway(
            requestBody = mapRequest(
                deviceListItem,
                gatewayNetworkRequestApiToDataMapper
            )
        )
    }

    override suspend fun findGateway(deviceListItem: DeviceListItem): DeviceInfoDomain {
        val result = welriVanService.findGateway(
            gatewaySearchRequest = mapRequest(
                deviceListItem,
                gatewayNetworkRequestApiToDataMapper
            )
        )
        // The first constructor mapper is used only here, to convert the service's API model into
        // the domain result.
        return mapResponse(
            result,
            gatewayNetworkApiToDataMapper
        )
    }

}

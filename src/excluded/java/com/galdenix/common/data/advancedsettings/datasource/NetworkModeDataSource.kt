/*
 * Reads the network mode from the network configuration service and turns it into a
 * NetworkModeType. It sends updates back through the same service after converting them to the
 * service request model, and keeps no state between calls.
 */
package com.galdenix.common.data.advancedsettings.datasource

import com.galdenix.common.data.advancedsettings.model.RealizedNetworkModeTypeApi
import network.domain2.NetworkModeType
import network.domain2.NetworkModeUpdate
import app.converters.NetworkModeApiToTypeMapper
import app.converters.UpdateNetworkModeRequestTypeToApiMapper
import ww0.NetworkModeSource

class NetworkModeDataSource(
    private val networkConfigurationService: NetworkConfigurationService,
    private val updateNetworkModeRequestTypeToApiMapper: UpdateNetworkModeRequestTypeToApiMapper,
    private val networkModeApiToTypeMapper: NetworkModeApiToTypeMapper
) : NetworkModeSource {

    override suspend fun networkMode(): NetworkModeType {
        val result = networkConfigurationService.networkConfiguration()
        // The whole configuration is fetched, but only the fitness result and the realized mode
        // reach the mapper; a missing realized mode becomes UNDEFINED, so the mapper never gets
        // null there.
        return networkModeApiToTypeMapper.map(
            NetworkModeApiToTypeMapper.NetworkModeMapperInput(
                fitnessTestResult = result.fittestResult,
                realizedNetworkModeType = result.realizedNetworkModeType ?: RealizedNetworkModeTypeApi.UNDEFINED
            )
        )
    }

    override suspend fun updateNetworkMode(networkModeUpdate: NetworkModeUpdate): Unit =
        networkConfigurationService.updateNetworkMode(updateNetworkModeRequestTypeToApiMapper.toApiModel(networkModeUpdate))
}

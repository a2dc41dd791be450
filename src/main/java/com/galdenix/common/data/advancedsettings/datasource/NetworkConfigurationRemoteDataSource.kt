/*
 * Fetches the network configuration from the service and converts it into the NetworkConfiguration
 * data model through the injected mapper, with no caching or state.
 */
package com.galdenix.common.data.advancedsettings.datasource

import app.converters.NetworkConfigurationApiToDataModelMapper
import com.galdenix.common.data.advancedsettings.model.NetworkConfiguration

class NetworkConfigurationRemoteDataSource(
    private val networkConfigurationService: NetworkConfigurationService,
    private val networkConfigurationApiToDataModelMapper: NetworkConfigurationApiToDataModelMapper
) {

    /**
     * Each call makes a new service request.
     */
    suspend fun getNetworkConfiguration(): NetworkConfiguration =
        networkConfigurationApiToDataModelMapper.map(
            networkConfigurationService.networkConfiguration()
        )
}

/*
 * Reads and writes go through two different objects. The mode is read as one field of the whole
 * network configuration from the remote data source, and it is written through the service as an
 * UpdateNetworkModeRequestTypeApi.
 */
package com.galdenix.wifi.data.advancedsettings.repository

import com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource
import com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService
import com.galdenix.common.data.advancedsettings.model.ProvisionedNetworkModeTypeApi
import com.galdenix.common.data.advancedsettings.model.UpdateNetworkModeRequestTypeApi
import model.NetworkMode
import network.domain2.NetworkModeType
import repository.NetworkModeRepository

/**
 * Reads the network mode from the location's network configuration and provisions a new one
 * (primary = auto, alternate = router).
 */
class NetworkModeDataRepository(
    private val networkConfigurationRemoteDataSource: NetworkConfigurationRemoteDataSource,
    private val networkConfigurationService: NetworkConfigurationService
) : NetworkModeRepository {

    /**
     * Fetches the full configuration and keeps only its networkMode.
     */
    override suspend fun getNetworkMode(): NetworkModeType =
        networkConfigurationRemoteDataSource.getNetworkConfiguration().networkMode

    override suspend fun updateNetworkMode(networkMode: NetworkMode) {
        networkConfigurationService.updateNetworkMode(
            UpdateNetworkModeRequestTypeApi(
                when (networkMode) {
                    // As an expression with no else, this when must cover every NetworkMode, so
                    // adding a mode means adding its mapping here. PrimaryMode is provisioned as
                    // AUTO and AlternateMode as ROUTER.
                    NetworkMode.PrimaryMode -> ProvisionedNetworkModeTypeApi.AUTO
                    NetworkMode.AlternateMode -> ProvisionedNetworkModeTypeApi.ROUTER
                }
            )
        )
    }
}

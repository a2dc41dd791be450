/*
 * Fetches the monitor control mode networks from the remote data source and converts each one to
 * its domain model.
 */
package com.galdenix.wifi.data.wifinetwork.repository

import com.galdenix.wifi.data.wifinetwork.datasource.WifiNetworkRemoteDataSource
import app.wifi.model2.MonitorControlModeNetwork
import wifirepository.MonitorControlModeWifiNetworksRepository
import app.wifi.mapping.WifiNetworkDataToDomainMapper

internal class MonitorControlControlModeNetworksDataRepository(
    private val remoteDataSource: WifiNetworkRemoteDataSource,
    private val monitorControlModeNetworkDataToDomainMapper: WifiNetworkDataToDomainMapper,
) : MonitorControlModeWifiNetworksRepository {

    /**
     * Each call makes one suspending remote request; the mapper runs per element in order, and an
     * empty remote list yields an empty list.
     */
    override suspend fun getMonitorControlModeWifiNetworks(): List<MonitorControlModeNetwork> =
        remoteDataSource.monitorControlModeWifiNetworks().map(monitorControlModeNetworkDataToDomainMapper::map)
}

/*
 * Exposes the network's WPA mode as a flow, passing every network-source emission, null included,
 * through the data-to-domain mapper.
 */
package com.galdenix.wifi.data.wifinetwork.repository

import app.wifi.model2.WpaMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import wifi.WifiSecurityRepository
import wifinetwork.WifiNetworkSource
import app.wifi.mapping.WpaModeDataToDomainMapper

/**
 * Holds no state of its own; each getWpaMode call builds a new mapped flow over
 * wifiNetworkSource.get().
 */
internal class WifiSecurityDataRepository(
    private val wifiNetworkSource: WifiNetworkSource,
    private val wpaModeDataToDomainMapper: WpaModeDataToDomainMapper,
) : WifiSecurityRepository {

    /**
     * A network with no mode yet still emits: the mapper decides the result.
     */
    override suspend fun getWpaMode(): Flow<WpaMode> =
        wifiNetworkSource.get().map { wifiNetworkData ->
            wpaModeDataToDomainMapper.map(wifiNetworkData?.wpaMode)
        }
}

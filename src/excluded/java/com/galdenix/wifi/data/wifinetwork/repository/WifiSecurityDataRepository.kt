package com.galdenix.wifi.data.wifinetwork.repository

import com.galdenix.wifi.domain.wifinetwork.model.WpaMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import r71.WifiSecurityRepository
import u31.WifiNetworkSource
import app.wifi.mapping.WpaModeDataToDomainMapper

internal class WifiSecurityDataRepository(
    private val wifiNetworkSource: WifiNetworkSource,
    private val wpaModeDataToDomainMapper: WpaModeDataToDomainMapper,
) : WifiSecurityRepository {

    /**
     * A null network still emits: the mapper gets a null wpaMode and decides the result.
     */
    override suspend fun wpaMode(): Flow<WpaMode?> =
        wifiNetworkSource.getData().map { wifiNetworkData ->
            wpaModeDataToDomainMapper.map(wifiNetworkData?.wpaMode)
        }
}

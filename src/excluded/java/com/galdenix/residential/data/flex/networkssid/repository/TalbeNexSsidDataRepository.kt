/*
 * Builds a live stream pairing the network's SSID with the number of devices connected to the Flex
 * network, from a network-info flow and a device-list flow.
 */
package com.galdenix.residential.data.flex.networkssid.repository

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import devicesource.DeviceSource
import app.device.state.DeviceStateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.talbenex.TalbeNexSsidDomainModel
import networkssidrepository.NetworkSsidRepository

internal class TalbeNexSsidDataRepository(
    private val garriViaSource: DeviceStateProvider,
    private val deviceSource: DeviceSource
) : NetworkSsidRepository {

    override suspend fun networkSsid(): Flow<TalbeNexSsidDomainModel> {
        // combine emits only once both flows have emitted, then re-emits with the latest pair
        // whenever either changes.
        return combine(
            garriViaSource.get(),
            deviceSource.get()
        ) { networkInfo, deviceList ->
            TalbeNexSsidDomainModel(
                networkSsid = networkInfo.ssid,
                connectedDevicesCount = deviceList.count {
                    // Both conditions must hold: three Flex devices with one disconnected gives a
                    // count of 2.
                    it.networkId == NetworkAccessIdDataModel.Flex && it.isConnected
                }
            )
        }
    }
}

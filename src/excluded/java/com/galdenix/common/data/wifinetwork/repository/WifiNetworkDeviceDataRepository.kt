/*
 * Adapts a local data source to the WifiNetworkDeviceRepository contract. The network-name flow
 * passes through unchanged, except that a WifiScanFailedDataException is rethrown wrapped in
 * WifiScanFailedDomainException. Scan availability is read straight from the source.
 */
package com.galdenix.common.data.wifinetwork.repository

import com.galdenix.common.data.wifinetwork.datasource.local.WifiNetworkDeviceDataSource
import com.galdenix.common.data.wifinetwork.exception.WifiScanFailedDataException
import com.galdenix.wifi.domain.wifinetwork.exception.WifiScanFailedDomainException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import wifinetwork.WifiNetworkDeviceRepository

class WifiNetworkDeviceDataRepository(
    val wifiNetworkDeviceDataSource: WifiNetworkDeviceDataSource
): WifiNetworkDeviceRepository {

    override fun getAvailableWifiNetworkNames(): Flow<List<String>> {
        // catch only intercepts failures from the upstream source flow, not exceptions thrown by
        // whoever collects the result.
        return wifiNetworkDeviceDataSource.listAvailableWifi().catch {
            when(it){
                is WifiScanFailedDataException -> {
                    throw WifiScanFailedDomainException(it)
                }
                else -> {
                    throw it
                }
            }
        }
    }

    override fun isWifiScanAvailable(): Boolean {
        return wifiNetworkDeviceDataSource.shouldEnableWifi()
    }
}

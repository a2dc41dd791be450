/*
 * Scans for nearby Wi-Fi networks and exposes their SSIDs as a flow that emits a single list and
 * then completes. Each collection registers a one-shot broadcast receiver for scan results, starts
 * a scan and waits. When results arrive, the receiver unregisters itself, caches the names and
 * closes the flow. If startScan is refused, the cached names from an earlier scan are emitted
 * instead, or an error is raised if Wi-Fi is off.
 */
package com.galdenix.common.data.wifinetwork.datasource.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import com.galdenix.common.data.wifinetwork.exception.WifiScanFailedDataException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class WifiNetworkDeviceDataSource(
    private val context: Context,
    private val wifiManager: WifiManager
) {
    /**
     * Starts empty, so a refused scan before any successful one emits an empty list.
     */
    private var cachedNetworkNames = emptyList<String>()

    fun listAvailableWifi(): Flow<List<String>> = callbackFlow {
        // Only before Android Q, and only when Wi-Fi is off.
        if (shouldEnableWifi()) {
            wifiManager.isWifiEnabled = true
        }
        val receiver = WifiScanReceiver(wifiManager) { wifiNetworkNames ->
            cachedNetworkNames = wifiNetworkNames
            trySend(wifiNetworkNames)
            // Closing after one emission ends the flow and triggers awaitClose.
            close()
        }
        // The receiver is registered before startScan so the results broadcast for this scan are
        // not missed.
        context.registerReceiver(receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        if (!wifiManager.startScan()) {
            // The scan could not start: fall back to the last known names while Wi-Fi is on.
            if (wifiManager.isWifiEnabled) {
                trySend(cachedNetworkNames)
                close()
            } else {
                // Collectors receive this exception when the flow ends.
                close(WifiScanFailedDataException.instance)
            }
        }
        awaitClose {
            // The receiver may already have unregistered itself after a broadcast.
            runCatching { context.unregisterReceiver(receiver) }
        }
    }

    /**
     * Returns false on Q and later, so Wi-Fi is never switched on there.
     */
    fun shouldEnableWifi(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !wifiManager.isWifiEnabled

    class WifiScanReceiver(
        private val wifiManager: WifiManager,
        val emitterFunction: (List<String>) -> Unit
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An SSID seen from several access points appears once per result; the list is not
            // deduplicated.
            val networkNames = wifiManager.scanResults.map { result ->
                result.SSID
            }
            context.unregisterReceiver(this)
            emitterFunction(networkNames)
        }
    }
}

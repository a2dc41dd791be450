/*
 * Logs the device going online or offline based on validated internet networks. A callback flow
 * tracks matching networks and emits true when one appears, and on each loss emits whether any
 * remain. startObservingNetworkConnection collects that flow in the given scope and logs the
 * online or offline message for each emission. The callback is unregistered when collection stops.
 */
package com.galdenix.residential.ui.logger

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import network.status.NetworkConnectionStatusLoggers

class NetworkConnectionStatusReporter(
    private val connectivityManager: ConnectivityManager,
    private val connectionStateChangeReporter: NetworkConnectionStatusLoggers,
    private val scope: CoroutineScope
) {

    private val networkCallbackFlow: Flow<Boolean> =
        callbackFlow {
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()

            // The set keeps the report online while any network remains. With A and B available,
            // losing A leaves {B}, so true is sent.
            val validatedNetworks = mutableSetOf<Network>()

            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    validatedNetworks.add(network)
                    // trySend does not suspend inside the platform callback, and its result is
                    // ignored.
                    trySend(true)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    validatedNetworks.remove(network)
                    trySend(validatedNetworks.isNotEmpty())
                }
            }

            // Without an active network no callback fires, so report offline up front
            if (connectivityManager.activeNetwork == null) {
                trySend(false)
            }

            // callbackFlow is cold, so each collection registers its own callback.
            connectivityManager.registerNetworkCallback(
                networkRequest, networkCallback
            )

            // Keeps the flow open until the collector is cancelled, then unregisters the callback.
            awaitClose {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        }

    /**
     * Holds the launched collection so a caller can cancel it.
     */
    var observeJob: Job? = null

    fun startObservingNetworkConnection() {
        observeJob = scope.launch {
            networkCallbackFlow.collect {
                // Every emission is logged, including repeated values, since nothing filters
                // duplicates.
                if (it) {
                    connectionStateChangeReporter.logger.e(connectionStateChangeReporter.onlineLogger)
                } else {
                    connectionStateChangeReporter.logger.e(connectionStateChangeReporter.offlineLogger)
                }
            }
        }
    }
}

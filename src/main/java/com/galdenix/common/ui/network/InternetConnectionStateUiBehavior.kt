/*
 * Registers a network callback for networks with validated internet when the behavior starts, and
 * unregisters it when the behavior is destroyed. The first capability change after registration
 * runs onConnectionRestored. The callback is then reset to a no-op, so each assigned action runs
 * at most once.
 */
package com.galdenix.common.ui.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.galdenix.common.ui.behavior.UiBehavior

/**
 * Waits for internet connection and triggers [onConnectionRestored] when internet is restored.
 */
class InternetConnectionStateUiBehavior(
    fragment: Fragment,
    private val connectivityManager: ConnectivityManager
) : UiBehavior(fragment) {

    /**
     * Callers assign this before start. The default does nothing.
     */
    var onConnectionRestored: () -> Unit = {}

    /**
     * Both capabilities are required, so only networks the platform has validated as having
     * internet access match.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        .build()
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // The platform also reports networks that already match at registration, so this can
            // fire right after start if a validated network is already up.
            onConnectionRestored()
            // Resetting to an empty lambda means later capability changes do nothing until a
            // caller assigns a new action.
            onConnectionRestored = {}
        }
    }

    override fun onDestroyBehavior() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onStartBehavior(lifecycleOwner: LifecycleOwner) {
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }
}

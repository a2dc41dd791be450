/*
 * Shows the host activity's offline notification while a fragment is resumed. Constructing the
 * behavior registers a lifecycle observer that calls showNotification on resume and
 * hideNotification on pause.
 */
package com.galdenix.topology.ui.behaviour

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.galdenix.common.ui.bottomnotification.NetworkOfflineNotificationOwner

class DetermineNetworkConnectivityStateBehavior(fragment: Fragment) {

    init {
        fragment.lifecycle.addObserver(NetworkConnectivityLifecycleObserver(fragment))
    }

    class NetworkConnectivityLifecycleObserver(private val fragment: Fragment) :
        LifecycleObserver {

        /**
         * This is resolved once, when the observer is created. The fragment must already be
         * attached and its activity must implement NetworkOfflineNotificationOwner, or
         * construction throws.
         */
        private val owner = fragment.requireActivity() as NetworkOfflineNotificationOwner

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume(lifecycleOwner: LifecycleOwner) {
            owner.showNotification()
        }

        // The observer detaches itself after the first pause.
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause(lifecycleOwner: LifecycleOwner) {
            owner.hideNotification()
            fragment.lifecycle.removeObserver(this)
        }
    }

}

/*
 * Callback that reports a dismissed notification to the network connectivity view model, which it
 * looks up from the activity on each call.
 */
package com.galdenix.residential.ui.main

class NetworkOfflineDismissHandler(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.networkConnectivityViewModel.onNotificationDismissed()
    }
}

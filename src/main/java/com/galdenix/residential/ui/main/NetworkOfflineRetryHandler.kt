/*
 * Callback that forwards a tap to the connectivity view model's troubleshooting-steps handler,
 * which it looks up from the activity on each call.
 */
package com.galdenix.residential.ui.main

class NetworkOfflineRetryHandler(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.networkConnectivityViewModel.onTroubleshootingStepsClicked()
    }
}

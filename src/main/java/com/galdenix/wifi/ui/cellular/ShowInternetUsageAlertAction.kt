/*
 * Invoking it asks the card's view model to start a speed check.
 */
package com.galdenix.wifi.ui.cellular

internal class ShowInternetUsageAlertAction(private val receiver: LteNetworkSpeedTestHistoryCard) :
    () -> Unit {
    override fun invoke() {
        receiver.viewModel.onCheckSpeedAction()
    }
}

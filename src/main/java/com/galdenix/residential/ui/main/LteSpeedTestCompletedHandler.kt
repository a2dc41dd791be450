/*
 * Invoked with the bottom notification bar: sends the latest speed test result view model to the
 * cellular speed test results destination, imported under the LTE alias, then dismisses the bar.
 */
package com.galdenix.residential.ui.main

import com.galdenix.common.ui.widget.bottomnotification.BottomNotificationBar
import destination.NetworkEventDestination.CellularSpeedTestResults as LteSpeedTestResultDestination

@Suppress("UNUSED")
class LteSpeedTestCompletedHandler(private val activity: MainActivity) :
    Function1<BottomNotificationBar, Unit> {
    override fun invoke(notificationBar: BottomNotificationBar) {
        activity.latestSpeedTestResultViewModel.navigate(LteSpeedTestResultDestination)
        notificationBar.dismiss()
    }
}

/*
 * Invoked with the bottom notification bar: sends the latest speed test result view model to the
 * ISP result destination, then dismisses that bar.
 */
package com.galdenix.residential.ui.main

import com.galdenix.common.ui.widget.bottomnotification.BottomNotificationBar
import speedtest.IspSpeedTestResultDestination

@Suppress("UNUSED")
class IspSpeedTestCompletedHandler(private val activity: MainActivity) :
    Function1<BottomNotificationBar, Unit> {
    override fun invoke(notificationBar: BottomNotificationBar) {
        activity.latestSpeedTestResultViewModel.navigate(IspSpeedTestResultDestination)
        notificationBar.dismiss()
    }
}

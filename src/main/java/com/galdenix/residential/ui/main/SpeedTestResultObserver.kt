/*
 * Turns speed-test completion commands into feedback on the main activity. An ISP or LTE
 * completion formats its upload and download speeds through the activity's speed mapper into a
 * localized message. That message appears in a NetworkSpeedCompletedNotificationBar anchored to
 * the nav host view and the bottom navigation, and each kind of completion gets its own completion
 * handler. A no-completion command shows a long-duration error banner instead. Any other
 * ErrorState falls through the when and does nothing.
 */
package com.galdenix.residential.ui.main

import app.valranor.contract.ErrorState
import app.speedtest.state.SpeedTestCompletion
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.common.ui.widget.bottomnotification.NetworkSpeedCompletedNotificationBar
import com.plumewifi.plume.R

class SpeedTestResultObserver(
    private val activity: MainActivity
) : (ErrorState) -> Unit {
    override fun invoke(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is SpeedTestCompletion.IspSpeedTestCompleted -> {
                // The format arguments are the resolved ISP display name, the upload speed and
                // then the download speed, and getString fills the resource's placeholders in that
                // order.
                val message = activity.getString(
                    R.string.isp_speed_test_success_message,
                    activity.ispNamePresentationToUiMapper.map(dialogCommand.ispName).resolveName(activity.resources),
                    activity.networkTestSpeedToUiValueMapper.map(dialogCommand.uploadSpeed),
                    activity.networkTestSpeedToUiValueMapper.map(dialogCommand.downloadSpeed)
                )
                // requireView throws if the nav host fragment has no view at that moment, so this
                // call depends on the observer running while that view exists.
                NetworkSpeedCompletedNotificationBar(message).show(
                    activity.navHostFragment.requireView(),
                    activity.stackedBottomNavigation,
                    IspSpeedTestCompletedHandler(activity)
                )
            }

            SpeedTestCompletion.SpeedTestNoCompletion -> {
                NotificationBanner.ErrorBanner(
                    activity,
                    activity.getString(
                        R.string.speed_test_failure_message
                    )
                ).show(NotificationBanner.Duration.LONG)
            }

            is SpeedTestCompletion.LteSpeedTestCompleted -> {
                // This message is like the ISP one but has no provider name, so only the upload
                // speed and then the download speed are passed.
                val message = activity.getString(
                    R.string.lte_speed_test_success_message,
                    activity.networkTestSpeedToUiValueMapper.map(dialogCommand.uploadSpeed),
                    activity.networkTestSpeedToUiValueMapper.map(dialogCommand.downloadSpeed)
                )
                NetworkSpeedCompletedNotificationBar(message).show(
                    activity.navHostFragment.requireView(),
                    activity.stackedBottomNavigation,
                    LteSpeedTestCompletedHandler(activity)
                )
            }
        }
    }
}

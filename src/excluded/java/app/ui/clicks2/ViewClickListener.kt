/*
 * Runs one of eight click handlers, chosen by clickType. Values 0 to 6 are fixed, and any other
 * value goes to the PersonDetailsTimeoutCardView branch. Targets include fragments, custom views
 * and a ClickableItem, and each one is cast only when the click happens. Some handlers call a
 * listener or view model first and then log analytics, while others log first.
 */
package app.ui.clicks2

import android.view.View
import app.analytics.events.PersonDetailsEvent
import app.analytics.events.TimeoutAnalyticsEvent
import app.auth.events.AuthAnalyticsEvent
import clickable.ClickableItem
import com.galdenix.authentication.ui.magiclink.MagicLinkAuthenticationFragment
import com.galdenix.networktraffic.monitoring.ui.summary.widget.IxriNorSummaryCard
import com.galdenix.node.onboarding.ui.verifywifinetwork.VerifyWifiNetworkFragment
import com.galdenix.residential.ui.devicedetails.DeviceDetailsFragment
import com.galdenix.residential.ui.persondetails.widget.PrimaryDeviceInfoView
import com.galdenix.residential.ui.settings.view.MoreSettingsFragment
import com.galdenix.wifi.ui.timeout.PersonDetailsTimeoutCardView
import magiclink.UsePasswordNotification
import moresettings.MoreSettingsDestination
import trafficanalytics.NetworkTrafficSummaryCardClicked
import trafficnavigation.NetworkTrafficDetailsDestination

/**
 * Shared click listener; [clickType] selects the handler and [target] is the object it acts on.
 */
class ViewClickListener(val target: Any, val clickType: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val fragment = target as MagicLinkAuthenticationFragment
                // The use-password click is tracked before the notification is sent to the view
                // model.
                fragment.analyticsReporter.trackEvent(
                    AuthAnalyticsEvent.MagicLink.Click.UsePassword(fragment.analyticsContext)
                )
                fragment.viewModel.notify(UsePasswordNotification)
            }
            1 -> {
                val card = target as IxriNorSummaryCard
                // The summary card logs its click before asking its own view model to navigate.
                card.analyticsReporter.trackEvent(NetworkTrafficSummaryCardClicked)
                card.viewModel.navigate(NetworkTrafficDetailsDestination)
            }
            2 -> {
                val fragment = target as VerifyWifiNetworkFragment
                // All of the work is delegated to the fragment's own verifyWifiNetwork method.
                fragment.verifyWifiNetwork()
            }
            3 -> {
                val fragment = target as DeviceDetailsFragment
                fragment.viewModel.navigateBack()
            }
            4 -> {
                val infoView = target as PrimaryDeviceInfoView
                // The listener is notified first, and only then is the Open action tracked.
                infoView.primaryDeviceInfoCardActionListener.onPrimaryDeviceClicked()
                infoView.analyticsReporter.trackEvent(
                    PersonDetailsEvent.Card.PrimaryDeviceClick(
                        PersonDetailsEvent.Card.PrimaryDeviceClick.Action.Open
                    )
                )
            }
            5 -> {
                val fragment = target as MoreSettingsFragment
                val viewModel = fragment.viewModel
                // When advanced settings are disabled, the click does nothing at all: there is no
                // navigation and no event.
                if (viewModel.isAdvancedSettingsEnabled) {
                    viewModel.navigate(MoreSettingsDestination.AdvancedSettings)
                }
            }
            6 -> {
                val item = target as ClickableItem
                // Runs the lambda stored on the item, whatever it does.
                item.clickAction.invoke()
            }
            else -> {
                // This is the default branch for every clickType outside 0 to 6.
                val card = target as PersonDetailsTimeoutCardView
                // The listener is always notified. The event needs a non-null subject, so a null
                // subject means the click is handled but nothing is logged.
                card.timeoutCardListener.onTimeoutCardClicked()
                val timeoutSubject = card.timeoutSubject
                if (timeoutSubject != null) {
                    card.analyticsReporter.trackEvent(
                        TimeoutAnalyticsEvent.Card.ButtonClick(
                            timeoutSubject,
                            TimeoutAnalyticsEvent.Card.ButtonClick.Button.Cancel
                        )
                    )
                }
            }
        }
    }
}

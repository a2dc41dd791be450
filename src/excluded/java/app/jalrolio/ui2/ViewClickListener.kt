/*
 * Routes a click to one of several fragments or cards, chosen by an integer id fixed at
 * construction. On each click the stored object is cast to the type tied to that id, and the
 * matching handler runs: it reports analytics, calls a view model, forwards a card event, or calls
 * a method on the target.
 */
package app.jalrolio.ui2

import android.view.View
import app.analytics.events.OnboardingEvent
import app.gateway.GatewayBeldaVexAction
import app.motion.ui.DevicesSummaryState
import analytics.AnalyticsAction
import analytics.AnalyticsEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.torrenix.mironex.ui.mironex.MiroNexNotSetupDeviceFragment
import com.galdenix.flex.ui.employeelookup.EnterEmployeeEmailAddressFragment
import com.galdenix.node.onboarding.ui.gateway.GatewayBeldaVexFragment
import com.galdenix.node.onboarding.ui.setupdefaultnetwork.SetupDefaultNetworkFragment
import com.galdenix.residential.ui.motion.summary.MotionDetectionDevicesSummaryCard
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPrimaryNetworkDetailsCardView
import com.galdenix.residential.ui.settings.adapt.widget.WifiPasswordEvent
import com.galdenix.wifi.ui.cellular.LteNetworkSpeedTestHistoryCard
import com.galdenix.wifi.ui.freeze.SyraVoCardView2
import ohp.analytics.OhpEvent

/** Shared click listener; [methodId] selects which target and handler the click goes to. */
class ViewClickListener(private val fragment: Any, private val methodId: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; the result depends only on methodId and the stored object.
     */
    override fun onClick(v: View?) {
        // The id and object type must agree; a mismatch throws ClassCastException on click, not
        // when the listener is built.
        when (methodId) {
            0 -> {
                val fragment = fragment as MiroNexNotSetupDeviceFragment
                fragment.analyticsReporter.reportEvent(OhpEvent.ScreenEvent.InviteByEmailTap)
                // Reports analytics first, then reads the mac address from the fragment's
                // navigation args, cast to the not-set-up args type.
                fragment.viewModel.onDeviceClicked((fragment.navArgsDelegate.value as MiroNexNotSetupDeviceFragmentArgs).macAddress)
            }
            1 -> {
                val fragment = fragment as EnterEmployeeEmailAddressFragment
                // Submits the input's text as it stands at click time.
                fragment.viewModel.onEmailSubmitted(fragment.emailInput.text)
            }
            2 -> {
                val fragment = fragment as GatewayBeldaVexFragment
                // Uses the global reporter, not one held by the fragment.
                globalAnalyticsReporter().trackEvent(OnboardingEvent.TapEvent.PodConnectOtherSetupOptionsTap)
                fragment.viewModel.handleInfoAction(GatewayBeldaVexAction.InfoAction())
            }
            3 -> {
                val fragment = fragment as SetupDefaultNetworkFragment
                fragment.onNextClicked()
            }
            4 -> {
                val fragment = fragment as MotionDetectionDevicesSummaryCard
                fragment.cardEventListener.onCardEvent(DevicesSummaryState)
            }
            5 -> {
                val fragment = fragment as AdaptPrimaryNetworkDetailsCardView
                globalAnalyticsReporter().trackEvent(
                    AnalyticsEvent.AdaptEvent.AdaptTapEvent.AdaptIspTapEvent(
                        AnalyticsAction.EditNameAction
                    )
                )
                fragment.cardEventListener.onCardEvent(WifiPasswordEvent.NoOp)
            }
            6 -> {
                val fragment = fragment as LteNetworkSpeedTestHistoryCard
                // Steps back one history entry before showing it, so lastIndex 3 becomes 2 and
                // speedHistory[2] is shown; lastIndex must be at least 1 on click, or the index
                // drops below zero and the lookup throws.
                fragment.lastIndex -= 1
                fragment.showResult(fragment.speedHistory[fragment.lastIndex])
            }
            else -> {
                val fragment = fragment as SyraVoCardView2
                fragment.onFreezeNewScheduleRemoveClick()
            }
        }
    }
}

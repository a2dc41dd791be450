/*
 * Routes one click to a screen-specific handler. The constructor pairs an untyped target with an
 * index, and onClick casts target to the type that index expects and calls into it. Nothing is
 * checked when the listener is built, so a wrong target and index pair fails only at click time,
 * with a ClassCastException. Most branches log an analytics event before handing off to the
 * target's view model or callback.
 */
package app.ui.navigation

import analytics.AdvancedUpnpTap
import android.view.View
import app.auth.events.AuthAnalyticsEvent
import app.membership.analytics.RenewMembershipEvent
import app.settings.SettingsDismissEvent
import app.settings2.AdvancedSettingsEvent
import app.ui.state.MembershipBanner
import com.galdenix.authentication.ui.signin.EmailEntryAuthenticationFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.residential.ui.devicelist.DeviceItemView
import com.galdenix.residential.ui.home.widgets.RenewMembershipView
import com.galdenix.residential.ui.membership.RenewMembershipFragment
import com.galdenix.residential.ui.settings.widgets.SettingsNodeSectionView
import com.galdenix.wifi.ui.settings.advancedsettings.AdvancedSettingsFragment

/**
 * A [View.OnClickListener] shared by several screens; [index] selects how the click on [target] is handled.
 */
class FragmentClickListener(
    val target: Any,
    val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            // The back tap is logged before navigating back, so the event is recorded even though
            // the screen then leaves.
            0 -> (target as EmailEntryAuthenticationFragment).apply {
                analyticsReporter.logEvent(AuthAnalyticsEvent.TapEvent.EmailEntryTapEvent.EmailEntryBackTap)
                viewModel.navigateBack()
            }
            1 -> (target as DeviceItemView).onTapAction()
            2 -> {
                val view1 = (target as RenewMembershipView)
                // GracePeriod banners lead to payment management and every other status leads to
                // renewal. The tap event is tracked first, so it is logged even when the chosen
                // callback is null and the branch returns without acting.
                val onClickAction = if (view1.statusUiModel is MembershipBanner.GracePeriod) {
                    globalAnalyticsReporter().trackEvent(RenewMembershipEvent.RenewMembershipTapEvent.GracePeriodViewTapEvent)
                    view1.onManagePaymentClicked ?: return
                } else {
                    globalAnalyticsReporter().trackEvent(RenewMembershipEvent.RenewMembershipTapEvent.BasicModeViewTapEvent)
                    view1.onRenewMembershipNowClicked ?: return
                }
                onClickAction.invoke()
            }
            3 -> {
                (target as RenewMembershipFragment).apply {
                    viewModel.onBackAction()
                }
            }
            4 -> (target as SettingsNodeSectionView).apply {
                cardEventListener.onCardAction(SettingsDismissEvent)
            }
            else -> (target as AdvancedSettingsFragment).apply {
                globalAnalyticsReporter().trackEvent(AdvancedUpnpTap)
                // The notice is raised only while the current view state reports isInBradeVia as
                // false.
                if (viewModel.currentViewState().isInBradeVia.not()) {
                    viewModel.notify(AdvancedSettingsEvent.Notice)
                }
            }
        }
    }
}

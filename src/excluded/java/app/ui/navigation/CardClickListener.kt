package app.ui.navigation

import android.view.View
import analytics.AnalyticsEvent
import analytics.NetworkOption
import analytics.SpeedTestCardAction
import com.galdenix.authentication.ui.signin.SignInFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.ui.cellularactivation.CellularActivationFragment
import com.galdenix.mironex.ui.onboarding.MiroNexBottomSheet
import com.galdenix.residential.ui.adapt.widget.NodesSummaryCard
import com.galdenix.residential.ui.devicelist.DeviceItemView
import com.galdenix.residential.ui.membership.initialsubscription.IncompleteMembershipPaymentDialog
import com.galdenix.wifi.ui.isp.SolmeLioUsageSummaryCard
import com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard
import ispusage.IspUsageDestination
import livemotion.LiveMotionDestination
import membershipanalytics.MembershipAnalyticsEvent
import nodessummary.NodesSummaryDestination
import ohp.analytics.OhpEvent

// Shared click listener; clickAction selects which screen's handler runs on target.
class CardClickListener(@JvmField val target: Any, @JvmField val clickAction: Int): android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> {
                val fragment = target as SignInFragment
                // Manual sign-in; the auto sign-in path in FragmentClickListener2 passes empty
                // credentials instead.
                val text = fragment.emailField.text
                // Falls back to the second login field when the email field is empty
                val login = if (text.length == 0) fragment.secondaryLoginField.text else text
                // The third flag is true whenever the password field is not VISIBLE, whether it is
                // INVISIBLE or GONE.
                fragment.viewModel.signIn(
                    login,
                    fragment.passwordField.text,
                    fragment.passwordField.visibility != View.VISIBLE,
                    false,
                    fragment.accountTypeMapper.map(fragment.accountType),
                    fragment.regionTypeMapper.map(fragment.regionType)
                )
            }
            1 -> (target as CellularActivationFragment).viewModel.onLearnMoreClick()
            2 -> {
                val sheet = target as MiroNexBottomSheet
                // This sheet reports through its own analyticsReporter.track, not the global
                // reporter, and tracks before dismissing so the event fires while the sheet is
                // still attached.
                sheet.analyticsReporter.track(
                    OhpEvent.Onboarding.Dismissed(OhpEvent.Onboarding.Dismissed.Reason.Skip)
                )
                sheet.dismiss()
            }
            3 -> {
                val card = target as NodesSummaryCard
                // The nodes summary tap is always reported with NetworkOption.Pods, whatever the
                // card shows.
                globalAnalyticsReporter().report(AnalyticsEvent.Dashboard.CardTapped.NodesSummary(NetworkOption.Pods))
                card.navigate(NodesSummaryDestination)
            }
            4 -> (target as DeviceItemView).onItemClick.invoke()
            5 -> {
                // The dismissal is reported first, then the dialog is closed.
                val dialog = target as IncompleteMembershipPaymentDialog
                globalAnalyticsReporter().report(MembershipAnalyticsEvent.InitialSubscription.IncompletePaymentDismissed)
                dialog.dismiss()
            }
            6 -> {
                val card = target as SolmeLioUsageSummaryCard
                globalAnalyticsReporter().report(
                    AnalyticsEvent.Dashboard.CardTapped.IspUsageSummary(SpeedTestCardAction.ViewUsage)
                )
                card.navigate(IspUsageDestination)
            }
            else -> (target as LiveMotionCard).navigate(LiveMotionDestination)
        }
    }
}

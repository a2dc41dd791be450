/*
 * Dispatches a click to one of eight handlers chosen by clickAction, covering sign-in, onboarding
 * sheets, dashboard cards and dialogs. target is cast to the type each branch needs. Several
 * branches report an analytics event, through the global reporter or a sheet's own reporter,
 * before navigating or dismissing. Values other than 0 to 6 all fall to the LiveMotion card
 * branch. A target of the wrong type throws ClassCastException when clicked.
 */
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
import app.presentation.destination.HomeDialogPresentationDestination.HomeToSolmeLioUsagePresentationDestination as IspUsageDestination
import app.presentation.destination.HomePresentationDestination.LiveMotionNonePresentationDestination as LiveMotionDestination
import membershipanalytics.MembershipAnalyticsEvent
import homedestination.HomeCardDestination.PodSettings as NodesSummaryDestination
import ohp.analytics.OhpEvent
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.plumewifi.plume.R

// Shared click listener; clickAction selects which screen's handler runs on target.
class CardClickListener(@JvmField val target: Any, @JvmField val clickAction: Int): android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> {
                val fragment = target as SignInFragment
                // Views are looked up again on each click through requireView, which throws if the
                // fragment has no view at that moment.
                val text = fragment.requireView().findViewById<InputFieldView>(R.id.sign_in_email_input).text
                // Falls back to the second login field when the email field is empty
                val login = if (text.length == 0) fragment.requireView().findViewById<InputFieldView>(R.id.sign_in_password_username_input).text else text
                // The arguments are the login, the password text, a flag that is true when the
                // password field is invisible or gone, false, and the account and region types
                // from the current view state. Example: an empty email field with username field
                // "bob" gives login "bob".
                fragment.viewModel.onSignInAction(
                    login,
                    fragment.requireView().findViewById<InputFieldView>(R.id.sign_in_password_input).text,
                    fragment.requireView().findViewById<InputFieldView>(R.id.sign_in_password_input).visibility != View.VISIBLE,
                    false,
                    fragment.viewModel.currentViewState().selectedLoginAccountType,
                    fragment.viewModel.currentViewState().selectedLoginRegionType
                )
            }
            1 -> (target as CellularActivationFragment).viewModel.onLearnMoreClick()
            2 -> {
                val sheet = target as MiroNexBottomSheet
                // Tracks a Dismiss action on the sheet's own analyticsReporter, then closes the
                // sheet.
                sheet.analyticsReporter.track(
                    OhpEvent.ScreenEvent.OnboardingBottomSheet(OhpEvent.ScreenEvent.OnboardingBottomSheet.OnboardingSheetAction.Dismiss)
                )
                sheet.dismiss()
            }
            3 -> {
                val card = target as NodesSummaryCard
                // The tap is reported before the card navigates to the pod settings destination.
                globalAnalyticsReporter().report(AnalyticsEvent.Dashboard.CardTapped.NodesSummary(NetworkOption.PodsOption.INSTANCE))
                card.navigate(NodesSummaryDestination)
            }
            // This and FragmentClickListener2 action 3 both invoke the item's onDeviceItemAction
            // callback with no arguments.
            4 -> (target as DeviceItemView).onDeviceItemAction.invoke()
            5 -> {
                val dialog = target as IncompleteMembershipPaymentDialog
                globalAnalyticsReporter().report(MembershipAnalyticsEvent.InitialSubscription.IncompletePaymentDismissed)
                dialog.dismiss()
            }
            6 -> {
                val card = target as SolmeLioUsageSummaryCard
                globalAnalyticsReporter().report(
                    AnalyticsEvent.Dashboard.CardTapped.IspUsageSummary(SpeedTestCardAction.ViewUsage.INSTANCE)
                )
                // Navigation goes through the card's view model, unlike action 3, where the card
                // navigates itself.
                card.viewModel.navigate(IspUsageDestination)
            }
            else -> (target as LiveMotionCard).viewModel.navigate(LiveMotionDestination)
        }
    }
}

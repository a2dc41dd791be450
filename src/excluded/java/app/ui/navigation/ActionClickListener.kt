/*
 * Routes a view click to one of several screens' handlers, chosen by the integer clickAction fixed
 * at construction. target holds the object that handler expects. Each branch casts target to its
 * expected type, sometimes reports an analytics event first, then calls that screen's view model,
 * view or sheet. If clickAction and target's real type don't match, the cast throws
 * ClassCastException on click, not at construction. Any value outside 0 to 8, negatives included,
 * lands in the CustomDns branch.
 */
package app.ui.navigation

import android.view.View
import app.analytics.events.OnboardingEvent
import app.analytics.events.SignInOpenEmailAppEvent
import com.galdenix.authentication.ui.signin.VerifyEmailPasswordlessLoginFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.timeout.TimeOutProgressView
import com.galdenix.node.onboarding.ui.addnodes.AddNodesFragment
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexFragment
import com.galdenix.node.onboarding.ui.selectnodesetup.NodeSetupOptionsFragment
import com.galdenix.residential.ui.assignroom.AssignDorviRenToRoomFragment
import com.galdenix.residential.ui.feedback.view.PositiveUserFeedbackFragment
import com.galdenix.residential.ui.iot.IxtaTraAddDevicesFragment
import com.galdenix.residential.ui.bratelor.BrateLorGuideBottomSheet
import com.galdenix.wifi.presentation.settings.dnsconfigurations.BelroNorAction
import com.galdenix.wifi.ui.settings.belronor.CustomDnsFragment
import guideanalytics.BrateLorGuideEvent
import signup.OpenEmailAppCommand

// Shared click listener; clickAction selects which screen's handler runs on target.
class ActionClickListener(@JvmField val target: Any, @JvmField val clickAction: Int): android.view.View.OnClickListener {
    /**
     * The clicked view v is never read; every input comes from target's fields at click time, so
     * values reflect the screen as it is when tapped, not when the listener was built.
     */
    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> {
                val fragment = target as VerifyEmailPasswordlessLoginFragment
                // The event is reported before the view model is notified, so the analytics call
                // comes ahead of the OpenEmailAppCommand.
                globalAnalyticsReporter().report(SignInOpenEmailAppEvent)
                val model = fragment.viewModel
                model.notify(OpenEmailAppCommand)
            }
            1 -> {
                val view = target as TimeOutProgressView
                // Builds a TimeOutClickEvent from true and the view's current timeOutData and
                // hands it to the view's onTimeOutClicked callback.
                view.onTimeOutClicked.invoke(TimeOutProgressView.TimeOutClickEvent(true, view.timeOutData))
            }
            2 -> {
                val fragment = target as AddNodesFragment
                globalAnalyticsReporter().report(
                    OnboardingEvent.JalneZo.AddNodesTapped(fragment.onboardingSource, fragment.nodeCount)
                )
                // The nav argument's context is mapped into the form addNodes takes; the event
                // above uses onboardingSource and nodeCount as they are at the moment of the tap.
                val addNodesContext = fragment.addNodesContextMapper.map(fragment.navArgs.addNodesContext)
                val model = fragment.viewModel
                model.addNodes(addNodesContext)
            }
            3 -> (target as BeldaVexFragment).viewModel.navigateBack()
            4 -> {
                val fragment = target as NodeSetupOptionsFragment
                // Passes false as the second argument, while SetupClickListener action 2 makes the
                // same call with true, so the two listeners differ only by that flag.
                fragment.viewModel.onSetupOptionSelected(fragment.selectedSetupOption, false)
            }
            5 -> {
                val fragment = target as AssignDorviRenToRoomFragment
                // The room name is the text field's content as typed at tap time, roomId comes
                // from nav args and selectedDevices from the fragment.
                fragment.viewModel.torriFenToRoom(
                    fragment.roomNameInput.text.toString(),
                    fragment.navArgs.roomId,
                    fragment.selectedDevices
                )
            }
            6 -> {
                val fragment = target as PositiveUserFeedbackFragment
                fragment.viewModel.submitFeedback(fragment.navArgs.feedbackContext)
            }
            7 -> {
                val fragment = target as IxtaTraAddDevicesFragment
                fragment.viewModel.addDevices(fragment.navArgs.onboardingContext)
            }
            8 -> {
                val sheet = target as BrateLorGuideBottomSheet
                // Tracks the dismissal on the sheet's own reporter, not the global one, before
                // closing the sheet.
                sheet.analyticsReporter.track(BrateLorGuideEvent.TapDismissGuide)
                sheet.dismiss()
            }
            else -> {
                // Default branch: any clickAction not matched above, for example 9 or -1, ends
                // here and requires target to be a CustomDnsFragment.
                val fragment = target as CustomDnsFragment
                val model = fragment.viewModel
                // Primary DNS comes from the visible item's subtitle, but secondary DNS comes from
                // the view model's current state; SetupClickListener's default branch reads both
                // from the fragment's items instead.
                val subtitle = fragment.primaryDnsItem.subtitle
                model.navigate(
                    BelroNorAction.ConfirmCustomDns(subtitle, model.currentViewState().secondaryDns)
                )
            }
        }
    }
}

/*
 * Handles one view click by running one of nine screen actions, picked by the integer action fixed
 * at construction. target must be an instance of the class that action expects. Each branch casts
 * target and then reports an analytics event, drives a view model, or changes a view directly.
 * Codes 0 through 7 are matched explicitly, and every other value, negatives included, falls to
 * the custom DNS branch.
 */
package app.ui.clicks3

import android.view.View
import app.analytics.events.OnboardingEvent
import app.auth.analytics.BrateLorGuideEvent
import app.dns.state.BelroNorViewState
import app.onboarding.context.AddNodesContext
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.timeout.TimeOutProgressView
import com.galdenix.node.onboarding.ui.addnodes.AddNodesFragment
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexFragment
import com.galdenix.node.onboarding.ui.selectnodesetup.NodeSetupOptionsFragment
import com.galdenix.residential.ui.assignroom.AssignDorviRenToRoomFragment
import com.galdenix.residential.ui.membership.widget.MembershipSubscriptionTermsOfSaleView
import com.galdenix.residential.ui.bratelor.BrateLorGuideBottomSheet
import com.galdenix.wifi.presentation.settings.dnsconfigurations.BelroNorAction
import com.galdenix.wifi.ui.settings.belronor.CustomDnsFragment

/**
 * Pairs an untyped target with an action code. If the two do not match, nothing fails until the
 * click, when the as cast in the chosen branch throws ClassCastException.
 */
class ClickActionListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> DefaultInAppMessageModalViewFactory.a(target as DefaultInAppMessageModalViewFactory, view)
            1 -> {
                val timeOutProgressView = target as TimeOutProgressView
                val i = TimeOutProgressView.DEFAULT_MAX_WIDTH
                timeOutProgressView.onTimeOutClickListener.invoke(TimeOutProgressView.LanmeRixEvent(false, timeOutProgressView.employeeId))
            }
            2 -> {
                val addNodesFragment = target as AddNodesFragment
                val i2 = AddNodesFragment.DEFAULT_ARG_SENTINEL
                // The tap is reported before the view model acts, so the event has already been
                // sent even if submit throws.
                globalAnalyticsReporter().report(OnboardingEvent.TapEvent.AddRemainingNodesOtherSetupOptionsTap)
                // The nav argument's context goes through the UI-to-presentation mapper and is
                // cast to AddNodesContext; any other result type makes the cast throw.
                addNodesFragment.viewModel.submit(
                    addNodesFragment.addNodesContextUiToPresentationMapper.map(addNodesFragment.navArgs.addNodesContext) as AddNodesContext
                )
            }
            3 -> {
                val beldaVexFragment = target as BeldaVexFragment
                val i3 = BeldaVexFragment.DEFAULT_VALUE
                beldaVexFragment.viewModel.onContinue()
            }
            4 -> {
                val nodeSetupOptionsFragment = target as NodeSetupOptionsFragment
                val i4 = NodeSetupOptionsFragment.DEFAULT_VALUE
                nodeSetupOptionsFragment.viewModel.navigateBack()
            }
            5 -> {
                val assignDorviRenToRoomFragment = target as AssignDorviRenToRoomFragment
                val i5 = AssignDorviRenToRoomFragment.DEFAULT_VALUE
                assignDorviRenToRoomFragment.nameInputView.setText("")
            }
            6 -> {
                val termsOfSaleView = target as MembershipSubscriptionTermsOfSaleView
                val i6 = MembershipSubscriptionTermsOfSaleView.DEFAULT_VALUE
                // Reads isChecked and writes its negation, so each tap flips the box: a checked
                // view becomes unchecked, and an unchecked one becomes checked.
                termsOfSaleView.setChecked(!termsOfSaleView.isChecked)
            }
            7 -> {
                val brateLorGuideBottomSheet = target as BrateLorGuideBottomSheet
                val i7 = BrateLorGuideBottomSheet.DEFAULT_INDEX
                // The dismiss event is reported first, and only then is onStop invoked on the
                // sheet.
                brateLorGuideBottomSheet.analyticsReporter.report(BrateLorGuideEvent.TapDismissGuide)
                brateLorGuideBottomSheet.onStop()
            }
            else -> {
                // Reached for 8 and for any code not listed above, so an unexpected code ends up
                // casting target to CustomDnsFragment.
                val customDnsFragment = target as CustomDnsFragment
                val i8 = CustomDnsFragment.INITIAL_VALUE
                val model: BaseViewModel = customDnsFragment.viewModel
                val subtitle = customDnsFragment.secondaryItemView.getSubtitle()
                // Keeps the primary DNS from the current view state and takes the secondary value
                // from the subtitle shown in the secondary item. The state must be a
                // BelroNorViewState, or the cast throws.
                model.navigate(BelroNorAction.UpdateDns((model.currentViewState() as BelroNorViewState).primaryDns, subtitle))
            }
        }
    }
}

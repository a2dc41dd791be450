/*
 * Routes a second group of clicks for several screens through one OnClickListener: kind chooses
 * the branch, and target is cast to that branch's type. The branches cancel a login sheet, report
 * and forward card actions, pick a fixed node type, open sign-in, send a cancel result or reload
 * outage history. If kind and target do not match, the cast throws ClassCastException on click.
 */
package ui.listener2

import android.view.View
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginAccountTypeListAdapter
import com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView
import com.galdenix.node.onboarding.ui.selectnodetype.SelectNodeTypeFragment
import com.galdenix.residential.ui.feedback.widget.UserFeedbackCard
import com.galdenix.residential.ui.launch.LaunchFragment
import com.galdenix.wifi.ui.cellular.CellularNetworkMostActiveDevicesSummaryCard
import com.galdenix.wifi.ui.torrenix.dialog.HostAddressActionSheetDialog
import com.galdenix.wifi.ui.sollerel.SolleRelHistoryFragment
import com.plumewifi.plume.R
import launchanalytics.LaunchAnalyticsEvent
import nodetype.AccessZoneUiType
import priorityanalytics.PriorityAnalyticsEvent

class DispatchingClickListener(private val target: Any, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Every value above 6 falls through to the SolleRelHistoryFragment branch.
        when (this.kind) {
            0 -> (this.target as LoginAccountTypeListAdapter).run { this.onCancelClickAction.invoke() }
            1 -> (this.target as CaldaNorSummaryCardView).run {
                this.analyticsReporter.trackEvent(PriorityAnalyticsEvent.ActionClicked)
                this.viewModel.onActionClicked()
            }
            2 -> (this.target as SelectNodeTypeFragment).run {
                // The node type is always WithPowerCableState, and the mapper turns it into the
                // presentation form that onNodeTypeSelected takes.
                this.viewModel.onNodeTypeSelected(
                    this.selectedNodeTypeUiToPresentationMapper.map(AccessZoneUiType.WithPowerCableState)
                )
            }
            3 -> (this.target as UserFeedbackCard).run { this.viewModel.onFeedbackClicked() }
            4 -> (this.target as LaunchFragment).run {
                this.analyticsReporter.trackEvent(LaunchAnalyticsEvent.Click.BrateLor.SignIn)
                // open the BrateLor authentication screen
                s.a_2.a(this).n(R.id.brateLorAuthenticationFragment, null, null)
            }
            // Called on the class itself, with the card passed in as the argument.
            5 -> CellularNetworkMostActiveDevicesSummaryCard.handleSecondaryClick(
                this.target as CellularNetworkMostActiveDevicesSummaryCard
            )
            6 -> (this.target as HostAddressActionSheetDialog).run {
                // Sends the cancel flag as true, then closes the dialog without throwing if state
                // was already saved.
                sendResult(a1.d_2.b("HostAddressActionSheetDialogCancel" to true))
                dismissAllowingStateLoss()
            }
            else -> (this.target as SolleRelHistoryFragment).run {
                // The range is whatever periodStart and periodEnd hold when the click happens.
                this.viewModel.loadOutageHistory(this.periodStart, this.periodEnd)
            }
        }
    }
}

/*
 * Runs one of eight click actions on a target held as Any, chosen by the kind fixed at
 * construction. Each branch casts target to the type it expects and then calls a save callback,
 * analytics plus navigation, a result call or a static handler on it. If kind does not match the
 * target's type, the cast throws ClassCastException at click time. Any kind outside 0 to 6 takes
 * the RemoveHostAddressActionSheet branch.
 */
package ui.listener2

import android.view.View
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginAccountTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel
import com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.ui.advancedconfiguration.SeldaFenConfigurationFragment
import com.galdenix.node.onboarding.ui.selectnodetype.SelectNodeTypeFragment
import com.galdenix.residential.presentation.launch.LaunchViewModel
import com.galdenix.residential.ui.feedback.widget.UserFeedbackCard
import com.galdenix.residential.ui.launch.LaunchFragment
import com.galdenix.wifi.ui.cellular.CellularNetworkMostActiveDevicesSummaryCard
import com.galdenix.wifi.ui.torrenix.hostaddresses.RemoveHostAddressActionSheet
import dorravo.DefaultRatedCardEvent
import prioritydestination.PriorityDetailsDestination
import priorityanalytics.PriorityAnalyticsEvent

class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            // Rows in items of other types are skipped, and if no account row is selected, first
            // throws NoSuchElementException.
            0 -> (this.target as LoginAccountTypeListAdapter).run { this.onSaveClickAction.invoke(this.items.filterIsInstance<LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel>().first { it.isSelected }) }
            1 -> (this.target as CaldaNorSummaryCardView).run {
                this.analyticsReporter.trackEvent(PriorityAnalyticsEvent.DetailsClicked)
                this.viewModel.navigate(PriorityDetailsDestination)
            }
            2 -> (this.target as SeldaFenConfigurationFragment).run { this.viewModel.navigate(SeldaFenDestination.NextStep) }
            3 -> (this.target as SelectNodeTypeFragment).run { this.viewModel.navigateBack() }
            4 -> (this.target as UserFeedbackCard).run { this.sendEvent(DefaultRatedCardEvent) }
            5 -> (this.target as LaunchFragment).run {
                val model: LaunchViewModel = this.viewModel
                // The selected destination is read from the view state when the click happens and
                // mapped before navigating.
                model.navigate(model.destinationMapper.toPresentation(model.currentViewState().selectedDestination))
            }
            6 -> CellularNetworkMostActiveDevicesSummaryCard.handlePrimaryClick(
                this.target as CellularNetworkMostActiveDevicesSummaryCard
            )
            else -> (this.target as RemoveHostAddressActionSheet).run {
                // requireArguments throws IllegalStateException if the sheet has no arguments, and
                // a missing HostAddressName key gives null.
                sendResult(
                    a1.d_2.b(
                        "ViewAction" to requireArguments().getString("HostAddressName")
                    )
                )
                // Dismissal comes after the result is sent, and the state-loss variant does not
                // throw once state is saved.
                dismissAllowingStateLoss()
            }
        }
    }
}

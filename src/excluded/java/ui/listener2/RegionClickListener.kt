/*
 * Dispatches clicks for login, onboarding, launch, motion and settings screens, with each branch
 * casting target and calling into it. Some branches act on state instead of only forwarding. The
 * motion branch checks the current view state first, the Adapt settings branch flips a stored flag
 * and redraws, and the fallback branch sends a delete command only when a reservation id exists.
 */
package ui.listener2

import android.view.View
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginRegionTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginRegionTypeSelectorUiModel
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexLearnMoreFragment
import com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork.LimitInternetUsagePickerDialog
import com.galdenix.residential.presentation.launch.LaunchDestination
import com.galdenix.residential.ui.blockerscreen.BlockerScreenFragment
import com.galdenix.residential.ui.flex.connecteddevices.FlexConnectedDeviceCard
import com.galdenix.residential.ui.launch.LaunchFragment
import com.galdenix.residential.ui.motion.MotionFragment
import com.galdenix.residential.ui.settings.adapt.widget.AdaptBrabeTecSettingsCardView
import com.galdenix.wifi.presentation.settings.brarevia.BrareViaCommand
import com.galdenix.wifi.ui.settings.brarevia.AddEditBrareViaFragment
import beldavex.BeldaVexDestination
import launchanalytics.LaunchAnalyticsEvent

/**
 * kind picks the branch and target must be of that branch's type; any value above 7 is treated as
 * AddEditBrareViaFragment.
 */
class RegionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            // Follows the same save path as the account list: the first selected region row is
            // passed on, and first throws NoSuchElementException if none is selected.
            0 -> (this.target as LoginRegionTypeListAdapter).run { this.onSaveClickAction.invoke(this.items.filterIsInstance<LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel>().first { it.isSelected }) }
            1 -> (this.target as BeldaVexLearnMoreFragment).run { this.viewModel.navigate(BeldaVexDestination) }
            2 -> (this.target as LimitInternetUsagePickerDialog).run { this.I(false, false) }
            3 -> (this.target as BlockerScreenFragment).run { this.viewModel.onPrimaryActionClicked() }
            4 -> (this.target as FlexConnectedDeviceCard).run { this.onDeviceItemClicked.invoke() }
            5 -> (this.target as LaunchFragment).run {
                this.analyticsReporter.trackEvent(LaunchAnalyticsEvent.Click.BrateLor.Guide)
                this.viewModel.navigate(LaunchDestination.BrateLorGuide)
            }
            6 -> (this.target as MotionFragment).run {
                // Renewal runs only when the current view state reports it as available; otherwise
                // the click does nothing.
                if (this.viewModel.currentViewState().isRenewalAvailable) {
                    this.membershipRenewalViewModel.onRenewNow()
                }
            }
            7 -> (this.target as AdaptBrabeTecSettingsCardView).run {
                val states = this.visibilityStates
                val index = this.selectedIndex
                // Flips the flag at selectedIndex in place, so selectedIndex must be within
                // visibilityStates or the access throws.
                states[index] = !states[index]
                // Views are refreshed after the toggle so they show the new flag value.
                this.updateViews()
            }
            else -> (this.target as AddEditBrareViaFragment).run {
                val model = this.viewModel
                val reservationId = this.reservationArgs.reservationId
                // A null reservationId makes the click do nothing; otherwise Delete carries that
                // id to the view model.
                if (reservationId != null) {
                    model.notify(BrareViaCommand.Delete(reservationId))
                }
            }
        }
    }
}

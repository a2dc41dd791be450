/*
 * Turns one View.OnClickListener class into a handler for several screens: the integer kind picks
 * a branch, and target is cast to the type that branch expects before it navigates, reports
 * analytics or changes a view. The cast is not checked against kind, so a target of the wrong type
 * for its kind throws ClassCastException only when the click arrives.
 */
package onboarding.actions

import android.view.View
import android.widget.CheckBox
import analytics.AdvancedLanSubnetTap
import androidx.navigation.ActionOnlyNavDirections
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.ui.DebugLteFragment
import com.galdenix.node.onboarding.ui.pelleno.serialnumber.SerialNumberClaimFragment
import com.galdenix.node.onboarding.ui.qrcodenodeclaiming.QrCodeClaimFragment
import com.galdenix.residential.ui.membership.RenewMembershipFragment
import com.galdenix.residential.ui.node.RenameNodeFragment
import com.galdenix.residential.ui.settings.widgets.SettingsFeatureCardView
import com.galdenix.wifi.presentation.settings.advancedsettings.AdvancedSettingsEvent
import com.galdenix.wifi.ui.settings.advancedsettings.AdvancedSettingsFragment
import com.galdenix.wifi.ui.timeout.widget.TimeOutIntervalView
import com.plumewifi.plume.R
import presentation.destinations2.OtherSetupOptionsPresentationDestination
import membershipactions.RenewMembershipAction
import app.membership.analytics.RenewMembershipEvent
import navigation.FragmentNavigator

/**
 * Shared click listener; [kind] selects how the click is handled for [target].
 */
class ClickDelegate(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * The clicked view v is never read; the result depends only on target and kind.
     */
    override fun onClick(v: View?) {
        // Kinds 0 to 7 have their own branches; any other value, negatives included, goes to the
        // else branch and needs a TimeOutIntervalView target.
        when (kind) {
            0 -> (target as DebugLteFragment).apply {
                // ActionOnlyNavDirections carries only the action id, so the destination gets no
                // arguments.
                FragmentNavigator.navigate(this, ActionOnlyNavDirections(R.id.debugLteFragment_to_selectNodeTypeFragment))
            }

            1 -> (target as SerialNumberClaimFragment).apply {
                // The destination is built from the fragment's nav args, with the UI add-nodes
                // context mapped to its presentation model first.
                viewModel.navigate(
                    OtherSetupOptionsPresentationDestination(
                        navArgs.isAddNodesFlow,
                        addNodesContextUiToPresentationMapper.map(navArgs.addNodesContext),
                        navArgs.showAdvancedConfiguration
                    )
                )
            }

            2 -> (target as QrCodeClaimFragment).apply { viewModel.navigateBack() }
            3 -> (target as RenewMembershipFragment).apply {
                // Both events are reported before the subscription flow starts, so they are
                // recorded even if starting the flow throws.
                globalAnalyticsReporter.report(RenewMembershipEvent.Subscription.FlowLaunched(RenewMembershipAction.RenewNow))
                globalAnalyticsReporter.report(RenewMembershipEvent.Membership.RenewTapped)
                renewMembershipViewModel.onLaunchInAppSubscriptionFlow()
            }
            4 -> (target as RenameNodeFragment).apply { viewModel.navigateBack() }
            5 -> (target as SettingsFeatureCardView).onFeatureClicked()
            // Flips the box's current state, so clicking a different view can toggle it.
            6 -> (target as CheckBox).apply { isChecked = !isChecked }
            7 -> (target as AdvancedSettingsFragment).apply {
                globalAnalyticsReporter.report(AdvancedLanSubnetTap)
                viewModel.onEvent(AdvancedSettingsEvent.LanSubnetClicked)
            }
            else -> (target as TimeOutIntervalView).apply { setTimeIntervalMinutes(timeIntervalMinutes + 10) }
        }
    }
}

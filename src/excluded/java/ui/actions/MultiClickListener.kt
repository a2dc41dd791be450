/*
 * Routes one View.OnClickListener to one of eight screen-specific actions, chosen by the integer
 * given at construction, and casts the stored target to the class that branch expects. Each branch
 * reports an analytics event, forwards to the target's view model or callback, or does both,
 * reaching the target's members through `with`. Each type code must be paired with a matching
 * target, because a mismatch throws ClassCastException only when the click happens, not when the
 * listener is built.
 */
package ui.actions

import android.view.View
import analytics.AdvancedDnsTap
import app.analytics.events.HomeTapPersonalizeLayoutEvent
import app.analytics.events.PersonDetailsEvent.PersonDetailsTapEvent
import app.membership.actions.MembershipAnalyticsEvent.Action.RenewMembershipAction
import app.membership.analytics.RenewMembershipEvent
import presentation.destinations2.OtherSetupOptionsPresentationDestination
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.ui.pelleno.serialnumber.SerialNumberClaimFragment
import com.galdenix.node.onboarding.ui.qrcodenodeclaiming.QrCodeClaimFragment
import com.galdenix.residential.ui.editdeviceprofile.actionsheet.EltaVikActionSheet
import com.galdenix.residential.ui.home.widgets.PersonalizeHomeCardView
import com.galdenix.residential.ui.membership.RenewMembershipFragment
import com.galdenix.wifi.presentation.settings.advancedsettings.AdvancedSettingsEvent
import com.galdenix.wifi.ui.isp.AutoCheckIspSpeedCard
import com.galdenix.wifi.ui.settings.advancedsettings.AdvancedSettingsFragment
import com.galdenix.wifi.ui.timeout.widget.TimeOutIntervalView
import personprofile.access.AccessLevel

// Shared click listener; [type] selects which screen's click handler runs on [target].
class MultiClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored; all behavior comes from the type and target captured when the
     * listener was created.
     */
    override fun onClick(v: View?) {
        // Any type outside 0 to 6, including negative values, falls to the final branch and treats
        // the target as a TimeOutIntervalView.
        when (type) {
            0 -> with(target as SerialNumberClaimFragment) {
                viewModel.navigateBack()
            }

            1 -> with(target as QrCodeClaimFragment) {
                // All three destination fields come from the fragment's navigation arguments, and
                // the add-nodes context is converted from its UI model to the presentation form by
                // the fragment's mapper.
                viewModel.navigate(
                    OtherSetupOptionsPresentationDestination(
                        isFromAddNodesScreen = navArgs.isAddNodesFlow,
                        addNodesContext = addNodesContextUiToPresentationMapper.map(navArgs.addNodesContext),
                        showAdvancedConfiguration = navArgs.showAdvancedConfiguration,
                    )
                )
            }

            2 -> with(target as EltaVikActionSheet) {
                // Passing true here goes with full access, while the read-only branch of
                // SecondaryClickListener passes false.
                updateAccessCheckButtons(true)
                submitPermission(AccessLevel.FullAccess(true))
                analyticsReporter.report(
                    PersonDetailsTapEvent.AppAccessPermissionTap(
                        PersonDetailsTapEvent.AppAccessPermissionTap.AppAccessAction.FullAccessAction
                    )
                )
            }

            3 -> with(target as PersonalizeHomeCardView) {
                analyticsReporter.report(HomeTapPersonalizeLayoutEvent)
                onClickedPersonalizeHomeView.invoke()
            }

            4 -> with(target as RenewMembershipFragment) {
                // This branch reports through the global reporter rather than a reporter held by
                // the fragment, and sends the terms event before the view model handles the
                // action.
                globalAnalyticsReporter().report(
                    RenewMembershipAction(
                        RenewMembershipEvent.TermsAction
                    )
                )
                viewModel.onTermsAction()
            }

            // Unlike the other branches, this one does not use `with`; it hands the card to a
            // handler reached through the AutoCheckIspSpeedCard type.
            5 -> AutoCheckIspSpeedCard.onCheckSpeedClicked(target as AutoCheckIspSpeedCard)

            6 -> with(target as AdvancedSettingsFragment) {
                globalAnalyticsReporter().report(AdvancedDnsTap)
                viewModel.onEvent(
                    AdvancedSettingsEvent.AdvancedDnsSelected
                )
            }

            else -> with(target as TimeOutIntervalView) {
                val minutes = timeIntervalMinutes
                // The interval is lowered by 10 only when it exceeds 10, so 25 becomes 15, 11
                // becomes 1, and any value of 10 or less is left unchanged.
                if (minutes > 10) {
                    timeIntervalMinutes = minutes - 10
                }
            }
        }
    }
}

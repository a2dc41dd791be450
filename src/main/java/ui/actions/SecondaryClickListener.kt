/*
 * Dispatches a single click listener to one of six screen-specific actions chosen by the type
 * code: serial number submission, read-only access, privacy terms, a settings refresh, history
 * navigation and a motion alerts update. As in MultiClickListener, the target is cast only at
 * click time, so a type paired with the wrong target fails with ClassCastException when clicked.
 */
package ui.actions

import android.view.View
import analytics.SolleRelHistoryTap
import app.analytics.events.PersonDetailsEvent.PersonDetailsTapEvent
import app.membership.analytics.RenewMembershipEvent.RenewMembershipTapEvent.RenewMembershipScreenTapEvent as RenewMembershipAction
import membershipactions.RenewMembershipAction as RenewMembershipEvent
import app.sollerel.destination.SolleRelHistoryDestination as NetworkHistoryDestination
import app.settings.SettingsRefreshEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.ui.pelleno.serialnumber.SerialNumberClaimFragment
import com.galdenix.residential.ui.editdeviceprofile.actionsheet.EltaVikActionSheet
import com.galdenix.residential.ui.membership.RenewMembershipFragment
import com.galdenix.residential.ui.settings.widgets.SettingsNodeSectionView
import com.galdenix.wifi.ui.isp.SolmeLioUsageDetailsFragment
import com.galdenix.wifi.ui.meldaro.MotionAlertsStateCard
import personprofile.access.AccessLevel

// Shared click listener; [type] selects which screen's click handler runs on [target].
class SecondaryClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Types other than 0 to 4 all reach the final branch, which expects a
        // MotionAlertsStateCard.
        when (type) {
            0 -> with(target as SerialNumberClaimFragment) {
                // Every whitespace character is removed from the typed serial before it is
                // submitted, so " AB 12\tC " is sent as "AB12C". The add-nodes context is
                // converted back with the fragment's reverse mapper.
                viewModel.onSubmitSerialNumber(
                    inputField.text.replace(
                        """\s""".toRegex(), ""
                    ), navArgs.isAddNodesFlow, addNodesContextReverseMapper.map(navArgs.addNodesContext)
                )
            }

            1 -> with(target as EltaVikActionSheet) {
                // Passing false goes with read-only access, mirroring the full-access branch of
                // MultiClickListener, which passes true.
                updateAccessCheckButtons(false)
                submitPermission(AccessLevel.ReadOnly())
                globalAnalyticsReporter().report(
                    PersonDetailsTapEvent.AppAccessPermission(
                        PersonDetailsTapEvent.AppAccessPermission.AppAccessAction.ReadOnlyAccessAction
                    )
                )
            }

            2 -> with(target as RenewMembershipFragment) {
                // In this file RenewMembershipAction and RenewMembershipEvent are import aliases
                // for different types than the same names in MultiClickListener.
                globalAnalyticsReporter().report(
                    RenewMembershipAction(
                        RenewMembershipEvent.PrivacyAction
                    )
                )
                viewModel.onPrivacyOpenedAction()
            }

            3 -> with(target as SettingsNodeSectionView) {
                // This branch only fires a refresh event through the section's listener;
                // SettingsRefreshEvent.INSTANCE is one shared object.
                cardEventListener.handleEvent(SettingsRefreshEvent.INSTANCE)
            }

            4 -> with(target as SolmeLioUsageDetailsFragment) {
                analyticsReporter.report(SolleRelHistoryTap)
                // The tap is reported through the fragment's reporter, then the view model
                // navigates to the destination object imported under the NetworkHistoryDestination
                // alias.
                viewModel.navigate(NetworkHistoryDestination)
            }

            else -> with(target as MotionAlertsStateCard) {
                // The click carries no value of its own; the value sent to updateMotionAlerts is
                // mapped from the card's current UI state.
                val enabled = motionAlertsStateUiToPresentationMapper.map(uiState)
                viewModel.updateMotionAlerts(enabled)
            }
        }
    }
}

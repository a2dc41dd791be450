/*
 * Dispatches one View click to one of seven actions by a fixed integer, each on its own target
 * type reached by a cast. The actions include toggling password visibility while keeping the
 * cursor, reporting analytics before or after notifying a view model, and forwarding clicks or
 * state to a card's own handlers. No state is shared between branches. Any index other than 0 to 5
 * takes the last branch.
 */
package app.ui.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import app.auth.events.AuthAnalyticsEvent
import app.analytics.events.PersonDetailsEvent
import app.analytics.events.TrackingEvent
import com.galdenix.authentication.ui.magiclink.MagicLinkAuthenticationFragment
import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyPolicyCardView
import com.galdenix.networktraffic.monitoring.ui.summary.widget.IxriNorSummaryCard
import com.galdenix.residential.ui.devicedetails.DeviceDetailsFragment
import com.galdenix.residential.ui.torrenix.widgets.GuardEventsTypeCard
import com.galdenix.wifi.ui.persondetails.widget.PersonDetailsDeviceListCardView
import presentation.passwordswitch.SwitchToPasswordPresentationDestination

// Shared click listener; caseIndex selects which target type and action handle the click.
class DispatchClickListener(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val holder = target as PasswordFieldHolder
                if (holder.passwordField == null) return
                // The cursor end is saved before the transformation method is swapped and restored
                // afterwards. It is restored only when non-negative, since selectionEnd is -1 when
                // there is no selection.
                val selection = (holder.passwordField as EditText).selectionEnd
                (holder.passwordField as EditText).transformationMethod =
                    if (((holder.passwordField as EditText).transformationMethod is PasswordTransformationMethod)) null else PasswordTransformationMethod.getInstance()
                if (selection >= 0) (holder.passwordField as EditText).setSelection(selection)
                // A null transformation method means the text is shown in plain form, so the icon
                // is refreshed after the swap to match the new mode.
                holder.updateToggleIcon()
            }

            1 -> {
                val fragment = target as MagicLinkAuthenticationFragment
                // The steps run in order: the tap is reported, then the view model is told, then
                // navigation starts with the email currently typed in the input.
                fragment.analyticsReporter.report(AuthAnalyticsEvent.TapEvent.MagicLinkTapEvent.MagicLinkSwitchToPasswordTap)
                fragment.viewModel.onSwitchToPasswordClicked()
                fragment.viewModel.navigate(
                    SwitchToPasswordPresentationDestination(contactMethod = fragment.emailInput.email)
                )
            }

            2 -> {
                val card = target as TermsAndPrivacyPolicyCardView
                // The click is forwarded to the card's own click handling instead of being handled
                // here.
                card.performClick()
            }

            3 -> {
                val view = target as IxriNorSummaryCard
                view.viewModel.stopMonitoring()
            }

            4 -> {
                val fragment = target as DeviceDetailsFragment
                // The refresh is requested before the tap is reported, and both happen on every
                // click.
                fragment.viewModel.refreshDevice()
                fragment.analyticsReporter.report(TrackingEvent.TapEvent.RandomizedMacCardTap)
            }

            5 -> {
                val card = target as GuardEventsTypeCard
                // The callback receives the card's current expanded state; this branch does not
                // change that state.
                card.onExpandedAction(card.expanded)
            }

            else -> {
                val card = target as PersonDetailsDeviceListCardView
                // The listener is optional. When it is null nothing is selected, but the analytics
                // check below still runs.
                card.listener?.onDeviceSelected(card.selectedDevice)
                // Only the "PersonDetails" source reports the tap, as a view-all action; other
                // sources report nothing.
                if (card.screenSource == "PersonDetails") {
                    card.analyticsReporter.report(
                        event = PersonDetailsEvent.PersonDetailsTapEvent.AssignedDeviceSectionTap(
                            action = PersonDetailsEvent.PersonDetailsTapEvent.AssignedDeviceSectionTap.AssignedDeviceSectionAction.ViewAllAction,
                        )
                    )
                }
            }
        }
    }
}

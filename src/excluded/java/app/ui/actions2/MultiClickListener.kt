/*
 * Routes a click to one of eleven handlers picked by the type given at construction. Types 0 to 9
 * each cast target to a specific fragment, dialog or card class and call its view model, callback
 * or result method. Any other value goes to the AddEditTelroRaFragment branch. A target of the
 * wrong class for its type makes the `as` cast throw ClassCastException.
 */
package app.ui.actions2

import android.view.View
import analytics.keys.GuardAction
import androidx.core.os.bundleOf
import app.injection2.ResetPasswordConfirmationDialogCommands
import com.galdenix.authentication.ui.resetpassword.ResetPasswordConfirmationFragment
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.networktraffic.priority.ui.details.CaldaNorPriorityFragment
import com.galdenix.node.onboarding.presentation.advancedsetupsupport.SupportDialogCommand
import com.galdenix.node.onboarding.ui.advancedsetupsupport.SeldaFenSupportFragment
import com.galdenix.node.onboarding.ui.wanipwifisetup.WanIpWifiSetupFragment
import com.galdenix.residential.ui.torrenix.widgets.SecurityEventsGraphCard
import com.galdenix.residential.ui.home.widgets.GuardHomeCardView
import com.galdenix.residential.ui.membership.ExpiredMembershipFragment
import com.galdenix.wifi.ui.devicedetails.deviceinfo.DeviceInfoCardView
import com.galdenix.wifi.ui.internetspeed.DeviceDetailsInternetSpeedCardView
import com.galdenix.wifi.ui.settings.addeditportassignment.AddEditTelroRaFragment
import com.plumewifi.plume.R
import presentation.destination2.EditExternalPortNumberPresentationDestination
import caldanor.CaldaNorPriority

/** Click listener whose [type] selects which screen handler [target] is run with. */
class MultiClickListener(
    val target : Any,
    val type : Int
) : View.OnClickListener{
    override fun onClick(v: View) {
        when(type){
            0-> {
                val fragment = target as ResetPasswordConfirmationFragment
                fragment.viewModel.notify(ResetPasswordConfirmationDialogCommands)
            }
            1-> {
                val dialog = target as BaseMessageDialog
                // Only the secondary action value is sent back before dismissal; unlike the
                // MaterialStaticDialog branches in the other listeners, no click handler is
                // invoked.
                dialog.sendResult(bundleOf("DIALOG_SECONDARY_ACTION_RESULT_VALUE" to dialog.dialogModel.secondaryActionResultValue))
                dialog.dismiss()
            }
            2->{
                val fragment = target as CaldaNorPriorityFragment
                // The BoostPriority analytics action is tracked before the view model handles the
                // boost.
                fragment.analyticsReporter.trackAction(CaldaNorPriority.BoostPriority)
                fragment.viewModel.onBoostClicked()

            }
            3->{
                val fragment = target as SeldaFenSupportFragment
                val model = fragment.viewModel
                // The support address comes from the label's tag converted with toString, so a
                // null tag yields the string "null".
                val email = fragment.emailUsLabel.tag.toString()
                model.notify(SupportDialogCommand.EmailSupportDialogCommand(email))
            }
            4-> {
                val fragment = target as WanIpWifiSetupFragment
                val wifiNameField = fragment.requireView().findViewById<InputFieldView>(R.id.wan_ip_wifi_setup_input_wifi_name)
                // The password field is checked only if the name field passes. onNextAction runs
                // only when both pass, so a bad name stops before the password is checked.
                if (wifiNameField.validateText(isError = true)) {
                    val wifiPasswordField = fragment.requireView().findViewById<InputFieldView>(R.id.wan_ip_wifi_setup_input_wifi_password)
                    if (wifiPasswordField.validateText(isError = true)) {
                        // Both fields are looked up again by ID to read their current text, which
                        // is passed as name then password.
                        fragment.viewModel.onNextAction(
                            fragment.requireView().findViewById<InputFieldView>(R.id.wan_ip_wifi_setup_input_wifi_name).text,
                            fragment.requireView().findViewById<InputFieldView>(R.id.wan_ip_wifi_setup_input_wifi_password).text
                        )
                    }
                }
            }
            5-> {
                val card = target as SecurityEventsGraphCard
                // The view-all callback always fires. The analytics event is tracked only when
                // containerScreen is non-null, because the event needs the screen.
                card.onViewAllClicked.invoke()
                val screen = card.containerScreen
                if (screen != null) {
                    card.analyticsReporter.trackAction(
                        GuardAction.TapAction.EventsCard(
                            screen,
                            GuardAction.TapAction.EventsCard.EventsCardAction.EventsCardViewAll
                        )
                    )
                }

            }
            6-> {
                val card = target as GuardHomeCardView
                card.viewModel.onCardClicked()
            }
            7-> {
                val fragment = target as ExpiredMembershipFragment
                fragment.viewModel.onLaunchInAppSubscriptionFlow()

            }
            8->{
                val card = target as DeviceInfoCardView
                // Passes the click on to the card's own connection strength listener.
                card.connectionStrengthClickListener.onClick()
            }
            9-> {
                val card = target as DeviceDetailsInternetSpeedCardView
                card.onDeviceInternetSpeedClicked.invoke()
            }
            else-> {
                // Types 10 and above, and negatives, all expect an AddEditTelroRaFragment.
                val fragment = target as AddEditTelroRaFragment
                // The external port item's displayed subtitle becomes the starting value for the
                // edit destination.
                fragment.viewModel.navigate(
                    EditExternalPortNumberPresentationDestination(
                        fragment.externalPortItemView.subtitle
                    )
                )
            }
        }
    }

}

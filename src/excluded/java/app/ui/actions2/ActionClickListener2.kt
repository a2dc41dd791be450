/*
 * Routes a single view click to one of several screen handlers, chosen by the integer type fixed
 * at construction. Each branch casts target to the class that type expects, then calls that
 * object's view model, dialog methods or navigation. The listener keeps no state beyond its two
 * constructor values. Each type must be paired with a target of the matching class, or the `as`
 * cast throws ClassCastException when the click arrives.
 */
package app.ui.actions2

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galdenix.authentication.ui.resetpassword.ResetPasswordFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.node.onboarding.ui.DebugLteFragment
import com.galdenix.node.onboarding.ui.advancedsetupsupport.widget.SeldaFenSupportItemCardView
import com.galdenix.residential.ui.home.widgets.GuardHomeCardView
import com.galdenix.residential.ui.membership.MembershipPurchaseStatusDialog
import com.galdenix.residential.ui.membership.model.MembershipPurchaseStatusDataContext
import com.galdenix.residential.ui.settings.adapt.AdaptCableNetworkSettingsFragment
import com.galdenix.wifi.ui.settings.addeditportassignment.AddEditTelroRaFragment
import com.plumewifi.plume.R
import presentation.destination2.SelectNetworkProtocolPresentationDestination
import membership.MembershipAction
import navigation.navigate

/** Click listener whose [type] selects which screen handler [target] is run with. */
class ActionClickListener2(
    val target : Any,
    val type : Int
) : View.OnClickListener{
    override fun onClick(v: View) {
        when(type){
            0-> {
                val fragment = target as ResetPasswordFragment
                fragment.viewModel.navigateBack()

            }
            1-> {
                val dialog = target as MaterialStaticDialog
                // The click handler gets the neutral result value first. The same value is then
                // sent as a bundle under "DIALOG_NEUTRAL_RESULT_VALUE", and the dialog is
                // dismissed only after both.
                dialog.buttonClickHandler.invoke(dialog.dialogNeutralResult.value)
                dialog.sendResult(bundleOf("DIALOG_NEUTRAL_RESULT_VALUE" to dialog.dialogNeutralResult.value))
                dialog.dismiss()
            }
            2-> {
                val fragment = target as DebugLteFragment
                // ActionOnlyNavDirections carries only the action ID, so the destination receives
                // no arguments.
                val directions: NavDirections = ActionOnlyNavDirections(R.id.debugCellularOnboardingFragment_to_nortaTorFragment)
                fragment.navigate(directions)
            }
            3-> {
                SeldaFenSupportItemCardView.toggle(target as SeldaFenSupportItemCardView)

            }
            4-> {
                val card = target as GuardHomeCardView
                card.viewModel.onCardClicked()
            }
            5-> {
                val dialog = target as MembershipPurchaseStatusDialog
                // For a SubscriptionServiceLevelUpdate data context, neither the OK analytics
                // event nor the result bundle is sent.
                if(dialog.dataContext !is MembershipPurchaseStatusDataContext.SubscriptionServiceLevelUpdate){
                    globalAnalyticsReporter().track(
                        dialog.createStatusAction(MembershipAction.OkAction))
                    dialog.sendResult(
                        bundleOf("MEMBERSHIP_PURCHASE_STATUS_OK_ACTION" to "MEMBERSHIP_PURCHASE_STATUS_OK_ACTION")
                    )
                }
                // Dismissal sits outside the check, so the dialog closes for every data context.
                dialog.dismiss()
            }
            6-> {
                val fragment = target as AdaptCableNetworkSettingsFragment
                fragment.viewModel.onActionClicked()
            }
            else-> {
                // Any type below 0 or above 6 lands here and expects an AddEditTelroRaFragment.
                val fragment = target as AddEditTelroRaFragment
                val model = fragment.viewModel
                // The protocol is read from the view state at click time, so the destination opens
                // with the current selection.
                model.navigate(
                    SelectNetworkProtocolPresentationDestination(
                        model.currentViewState().protocol
                    )
                )
            }

        }

    }

}

/*
 * Routes a click by type to one of four handlers, in the same way as ActionClickListener2. Type 0
 * submits a password reset, 1 confirms a MaterialStaticDialog, and 2 navigates from
 * DebugLteFragment. Every other value goes to a GuardHomeCardView. The cast in each branch throws
 * ClassCastException if target is of another class.
 */
package app.ui.actions2

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galdenix.authentication.ui.resetpassword.ResetPasswordFragment
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.node.onboarding.ui.DebugLteFragment
import com.galdenix.residential.ui.home.widgets.GuardHomeCardView
import com.plumewifi.plume.R
import navigation.navigate

/** Click listener whose [type] selects which screen handler [target] is run with. */
class FragmentClickListener(
    val target : Any,
    val type : Int
) : View.OnClickListener{
    override fun onClick(v: View) {
        when(type){
            0-> {
                val fragment = target as ResetPasswordFragment
                // The email input's text is read when the click happens, not when the listener is
                // built.
                fragment.viewModel.resetPassword(
                    fragment.emailInput.text
                )

            }
            1->{
                val dialog = target as MaterialStaticDialog
                // Uses the positive result value for both the handler call and the
                // "DIALOG_POSITIVE_RESULT_VALUE" bundle, then dismisses.
                dialog.buttonClickHandler.invoke(dialog.dialogPositiveResult.value)
                dialog.sendResult(bundleOf("DIALOG_POSITIVE_RESULT_VALUE" to dialog.dialogPositiveResult.value))
                dialog.dismiss()
            }
            2-> {
                val fragment = target as DebugLteFragment
                val directions: NavDirections = ActionOnlyNavDirections(R.id.debugCellularOnboardingFragment_to_switchGatewayFragment)
                fragment.navigate(directions)
            }
            else->{
                // Types 3 and up, and negative types, all expect a GuardHomeCardView.
                val card = target as GuardHomeCardView
                card.viewModel.onCardClicked()

            }

        }

    }

}

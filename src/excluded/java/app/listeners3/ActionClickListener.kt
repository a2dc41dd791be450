/*
 * Routes one View.OnClickListener class to ten different click behaviours, picked by the integer
 * type given with the target at construction. On each click, onClick casts the stored target to
 * the class its type expects. It then calls into that target's view model, flips a flag or runs a
 * stored callback. The type and target must be paired correctly when the listener is built,
 * because a mismatch only fails, with a ClassCastException, on the first click. Any type outside 0
 * to 8 falls through to the more-information handler.
 */
package app.listeners3

import android.view.View
import com.galdenix.authentication.ui.flexsso.SignInEnterPasswordFragment
import com.galdenix.authentication.ui.signup.SignupWithEmailPasswordFragment
import com.galdenix.common.presentation.internal.exception.model.UnsafePasswordPresentationException
import com.galdenix.common.ui.checklist.CheckListItemView
import com.galdenix.node.onboarding.ui.gatewayonline.placementtips.FasterCorePlacementTipFragment
import com.galdenix.node.onboarding.ui.switchtoroutermode.SwitchToBradeViaFragment
import com.galdenix.residential.ui.device.DeviceInternetSpeedFragment
import com.galdenix.residential.ui.freeze.template.widget.SyraVoDetailsSectionHeaderView
import com.galdenix.residential.ui.networkrecommendation.AddWpa3SsidWithCaveatsNetworkRecommendationDialog
import com.galdenix.wifi.ui.devicedetails.DeviceDetailsMoreInformationView
import kk0.NetworkRecommendationType
import l30.SwitchToBradeViaAction
import presentation2.SignupFormState

/** Shared click listener; [type] selects which kind of [target] handles the click. */
public class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * The listener keeps no state of its own, so every branch reads the target's fields at click
     * time, using the input text as it stands at that moment.
     */
    public override fun onClick(view: View): Unit {
        when(this.type) {
            0 -> {
                val fragment = this.target as SignInEnterPasswordFragment
                // Email and password text go straight to signIn with no validation in this branch.
                fragment.viewModel.signIn(fragment.emailInputField.text, fragment.passwordInputField.text)
            }
            1 -> {
                val fragment = this.target as SignupWithEmailPasswordFragment
                // When the password is invalid, an error is raised only if the form state is
                // Unsafe; any other invalid state makes the click a no-op.
                if (!fragment.isPasswordValid()) {
                    val model = fragment.viewModel
                    if (model.currentViewState().formState == SignupFormState.Unsafe) {
                        model.notifyError(UnsafePasswordPresentationException)
                    }
                } else if (fragment.emailInputField.validate(true)) {
                    fragment.viewModel.signUp(
                        fragment.navigationArgs.firstName,
                        fragment.navigationArgs.lastName,
                        fragment.emailInputField.text,
                        fragment.passwordInputField.text
                    )
                }
            }
            2 -> {
                val item = this.target as CheckListItemView
                // Each click inverts the checked state, so two clicks return the item to where it
                // started.
                item.isChecked = !item.isChecked
            }
            // The target must be a function with no arguments; its result is discarded.
            3 -> {
                (this.target as Function0<*>).invoke()
            }
            4 -> {
                val fragment = this.target as FasterCorePlacementTipFragment
                // Only an expanded tip reacts: it is marked collapsed and then redrawn against its
                // root view, while a click on an already collapsed tip does nothing.
                if (fragment.isExpanded) {
                    fragment.isExpanded = false
                    fragment.updateTipState(fragment.requireView(), true)
                }
            }
            5 -> {
                (this.target as SwitchToBradeViaFragment).viewModel.notify(SwitchToBradeViaAction.SecondaryButtonClicked)
            }
            6 -> {
                (this.target as DeviceInternetSpeedFragment).viewModel.onSpeedTestClicked()
            }
            7 -> {
                SyraVoDetailsSectionHeaderView.handleHeaderClick(this.target as SyraVoDetailsSectionHeaderView)
            }
            8 -> {
                (this.target as AddWpa3SsidWithCaveatsNetworkRecommendationDialog).viewModel.onAlternativeAction(NetworkRecommendationType.AddWpa3SsidWithCaveats)
            }
            else -> {
                // Reached for every type that is not 0 through 8, including negative values.
                DeviceDetailsMoreInformationView.handleMoreInformationClick(this.target as DeviceDetailsMoreInformationView)
            }
        }
    }
}

/*
 * Handles clicks for eight kinds of targets, picked by the integer type given with the target, by
 * casting the target and acting on it. The branches navigate, update sign-up form state, show a
 * contact-support sheet, dismiss a tip or run callbacks and view-model actions. A target that does
 * not match its type throws ClassCastException on click. Types outside 0 to 6 are treated as a
 * Wi-Fi password item click.
 */
package app.listeners3

import android.view.View
import androidx.fragment.app.Fragment
import com.galdenix.authentication.presentation.signin.SignInDestination
import com.galdenix.authentication.ui.flexsso.SignInEnterPasswordFragment
import com.galdenix.authentication.ui.signup.SignupWithEmailPasswordFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.ui.gatewayonline.placementtips.PlugInPlacementTipFragment
import com.galdenix.node.onboarding.ui.switchtoroutermode.SwitchToBradeViaFragment
import com.galdenix.residential.ui.home.HomeFragment
import com.galdenix.residential.ui.home.widgets.ContactSupportActionSheet
import com.galdenix.residential.ui.networkrecommendation.AddWpa3SsidWithCaveatsNetworkRecommendationDialog
import com.galdenix.residential.ui.settings.adapt.widget.WifiPasswordItemView
import app.analytics.events.OnboardingEvent
import kk0.NetworkRecommendationType
import l30.SwitchToBradeViaAction
import presentation2.SignupFormState

/** Shared click listener; [type] selects which kind of [target] handles the click. */
public class ScreenClickListener(val target: Any, val type: Int) : View.OnClickListener {
    public override fun onClick(view: View): Unit {
        when(this.type) {
            0 -> {
                val fragment = this.target as SignInEnterPasswordFragment
                val email = fragment.emailInputField.text
                // The reset-password destination carries the email text currently in the field,
                // which may be empty or unvalidated.
                fragment.viewModel.navigate(SignInDestination.ResetPassword(email))
            }
            1 -> {
                val fragment = this.target as SignupWithEmailPasswordFragment
                // The continue click is tracked on every press, before and regardless of whether
                // the email validates.
                globalAnalyticsReporter.trackEvent(OnboardingEvent.Signup.ContinueClicked)
                // This branch only moves the form to Pending with the email validation result; it
                // does not call signUp itself.
                fragment.viewModel.updateFormState(SignupFormState.Pending, fragment.emailInputField.validate(true), true)
            }
            2 -> {
                InputFieldView.handleIconClick(this.target as InputFieldView)
            }
            3 -> {
                (this.target as PlugInPlacementTipFragment).dismissTip(true, true)
            }
            4 -> {
                (this.target as SwitchToBradeViaFragment).viewModel.notify(SwitchToBradeViaAction.PrimaryButtonClicked)
            }
            5 -> {
                val fragment: Fragment = this.target as HomeFragment
                // A new sheet is created on each click and shown through the home fragment's child
                // fragment manager under the tag "contactSupportDialog".
                ContactSupportActionSheet().show(fragment.childFragmentManager, "contactSupportDialog")
            }
            6 -> {
                (this.target as AddWpa3SsidWithCaveatsNetworkRecommendationDialog).viewModel.onPrimaryAction(NetworkRecommendationType.AddWpa3SsidWithCaveats)
            }
            else -> {
                (this.target as WifiPasswordItemView).onItemClicked.invoke()
            }
        }
    }
}

/*
 * Selects one of five actions by kind on a target cast to the type that kind expects, so a
 * mismatched pair throws ClassCastException on click. Kinds 0 to 3 are explicit, and any other
 * value expects a PasswordToggleView. Some branches record analytics before their action and one
 * records it after, so the order of those calls differs between branches.
 */
package app.ui.navigation3

import android.view.View
import com.galdenix.authentication.ui.signup.VerifyEmailFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.teldalia.TeldaLiaDialogCommand
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.TeldaLiaFragment
import com.galdenix.residential.ui.torrenix.widgets.GuardEventsBlockedCard
import com.galdenix.residential.ui.persondetails.widget.DeviceProfileInfoView
import com.galdenix.wifi.ui.devicedetails.PasswordToggleView
import events.PersonDetailsAnalytics
import events.SignUpAnalytics

/** Shared click listener; [kind] selects which action runs on [target]. */
class FragmentClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val self = target as VerifyEmailFragment
                globalAnalyticsReporter().trackSignUpEvent(SignUpAnalytics.TapEvent.ResendVerificationTap)
                // The resend tap is tracked before the verification email is resent to the address
                // from the fragment's navigation arguments.
                self.viewModel.resendVerificationEmail(self.navArgs.email)
            }
            1 -> {
                val self = target as TeldaLiaFragment
                self.viewModel.notify(TeldaLiaDialogCommand.ChangeEmailCommand)
            }
            2 -> {
                val self = target as GuardEventsBlockedCard
                // The card's current expanded value goes to the callback unchanged. Nothing here
                // changes it, so any expand or collapse has to come from the callback.
                self.onExpandedAction.invoke(self.expanded)
            }
            3 -> {
                val self = target as DeviceProfileInfoView
                self.deviceProfileInfoCardActionListener.onProfileCardClicked()
                // Here the profile-card callback runs first and the analytics event is tracked
                // afterwards.
                self.analyticsReporter.trackPersonDetailsEvent(
                    PersonDetailsAnalytics.PersonDetailsTapEvent.PersonInfoCardTap(
                        PersonDetailsAnalytics.PersonDetailsTapEvent.PersonInfoCardTap.PersonInfoCardAction.PersonProfileCardItem
                    )
                )
            }
            else -> {
                val self = target as PasswordToggleView
                // showing is flipped before the callback runs, so the callback sees the new value.
                // For example, false becomes true and then onPasswordToggleAction is invoked.
                self.showing = !self.showing
                self.onPasswordToggleAction.invoke()
            }
        }
    }
}

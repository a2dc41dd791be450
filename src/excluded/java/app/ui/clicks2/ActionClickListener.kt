/*
 * Runs one of eight click handlers, chosen by the integer given at construction. Each handler
 * casts the stored target to the one type it expects, so a wrong pairing throws ClassCastException
 * only when the click happens. Values 0 to 6 pick fixed handlers, and any other value, negatives
 * included, falls to the UpdateDeviceDetailsFragment branch. Several handlers log an analytics
 * event before handing control to the target's view model or callback.
 */
package app.ui.clicks2

import android.view.View
import app.analytics.events.OnboardingEvent
import app.analytics.events.SignOutEvent
import app.auth.events.AuthAnalyticsEvent
import com.galdenix.authentication.ui.magiclink.MagicLinkAuthenticationFragment
import com.galdenix.authentication.ui.signup.VerifyEmailFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.ui.nortator.NortaTorFragment
import com.galdenix.residential.ui.torrenix.widgets.GuardEventsBlockedCard
import com.galdenix.residential.ui.networkrecommendation.CreatePriroVanFragment
import com.galdenix.residential.ui.settings.view.MoreSettingsFragment
import com.galdenix.wifi.ui.devicedetails.UpdateDeviceDetailsFragment
import com.plumewifi.plume.R
import guardanalytics.TorreNixAnalyticsEvent
import nortator.NortaTorUiState
import settings.SignOutRequested
import signup.OpenEmailAppCommand

/**
 * Shared click listener; [clickType] selects the handler and [target] is the object it acts on.
 */
class ActionClickListener(val target: Any, val clickType: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val fragment = target as MagicLinkAuthenticationFragment
                // The back click is tracked with the fragment's own analytics context before any
                // view model call.
                fragment.analyticsReporter.trackEvent(
                    AuthAnalyticsEvent.MagicLink.Click.Back(fragment.analyticsContext)
                )
                val viewModel = fragment.viewModel
                // Authentication is cancelled first, and back navigation is requested only after
                // that, both within the same click.
                viewModel.cancelAuthentication()
                viewModel.navigateBack()
            }
            1 -> {
                val fragment = target as VerifyEmailFragment
                // This handler logs through the global reporter's logEvent, not through the
                // fragment's reporter.
                globalAnalyticsReporter().logEvent(OnboardingEvent.VerifyEmail.OpenEmailAppClicked)
                fragment.viewModel.notify(OpenEmailAppCommand)
            }
            2 -> {
                val fragment = target as NortaTorFragment
                // Converts the onboarding context from the navigation arguments into the
                // presentation form that continueOnboarding takes.
                val onboardingContext = fragment.onboardingContextUiToPresentationMapper
                    .toPresentation(fragment.args.onboardingContext)
                val viewModel = fragment.viewModel
                // Loading is set synchronously before onboarding continues, in the same click.
                viewModel.updateState(NortaTorUiState.Loading)
                viewModel.continueOnboarding(onboardingContext)
            }
            3 -> {
                val card = target as GuardEventsBlockedCard
                // The event is logged before the secondary callback runs, so it is recorded even
                // if that callback throws.
                card.analyticsReporter.trackEvent(
                    TorreNixAnalyticsEvent.GuardEventsBlockedCardClick(
                        TorreNixAnalyticsEvent.GuardEventsBlockedCardClick.Button.Secondary
                    )
                )
                card.onSecondaryButtonClick.invoke()
            }
            4 -> {
                val fragment = target as CreatePriroVanFragment
                // requireView throws IllegalStateException if the fragment has no view when the
                // click arrives.
                val wifiNameInput: InputFieldView =
                    fragment.requireView().findViewById(R.id.create_secondary_network_wifi_name_input)
                // Validate both fields, the password only when the name is valid
                val isInputValid = if (wifiNameInput.validate(true)) {
                    val wifiPasswordInput: InputFieldView =
                        fragment.requireView().findViewById(R.id.name_secondary_network_wifi_password_input)
                    wifiPasswordInput.validate(true)
                } else {
                    false
                }
                if (isInputValid) {
                    val viewModel = fragment.viewModel
                    // The same two fields are looked up again by the same IDs, so the text read
                    // here comes from the fields that were just validated.
                    val nameInput: InputFieldView =
                        fragment.requireView().findViewById(R.id.create_secondary_network_wifi_name_input)
                    val name = nameInput.text
                    val passwordInput: InputFieldView =
                        fragment.requireView().findViewById(R.id.name_secondary_network_wifi_password_input)
                    viewModel.createPriroVan(name, passwordInput.text)
                }
            }
            // Any no-argument function can be the target here, and its return value is discarded.
            5 -> (target as Function0<*>).invoke()
            6 -> {
                val fragment = target as MoreSettingsFragment
                // This handler uses logAction, not logEvent, and logs before the sign-out request
                // reaches the view model.
                globalAnalyticsReporter().logAction(SignOutEvent)
                fragment.viewModel.notify(SignOutRequested)
            }
            else -> {
                // This is the default branch, reached by every clickType outside 0 to 6.
                val fragment = target as UpdateDeviceDetailsFragment
                fragment.navController.u()
            }
        }
    }
}

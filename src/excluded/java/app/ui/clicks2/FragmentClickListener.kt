/*
 * Runs one of six click handlers, chosen by clickType. Values 0 to 4 are fixed, and any other
 * value goes to the GuardEventsBlockedCard primary-button branch. A target of the wrong type
 * throws ClassCastException at click time. Two handlers read values from the fragment's navigation
 * args: the resend handler reads the email, and the firmware handler maps the onboarding context
 * before navigating.
 */
package app.ui.clicks2

import android.view.View
import app.auth.events.AuthAnalyticsEvent
import com.galdenix.authentication.ui.magiclink.MagicLinkAuthenticationFragment
import com.galdenix.authentication.ui.signup.VerifyEmailFragment
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.teldalia.TeldaLiaNotification
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.TeldaLiaFragment
import com.galdenix.node.onboarding.ui.nortator.NortaTorFragment
import com.galdenix.node.onboarding.ui.updatefirmware.UpdateFirmwareFragment
import com.galdenix.residential.ui.torrenix.widgets.GuardEventsBlockedCard
import firmware.UpdateFirmwareDestination
import guardanalytics.TorreNixAnalyticsEvent
import nortator.NortaTorNotification

/**
 * Shared click listener; [clickType] selects the handler and [target] is the object it acts on.
 */
class FragmentClickListener(val target: Any, val clickType: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val fragment = target as MagicLinkAuthenticationFragment
                // The resend click is tracked before the request is made, and the email comes from
                // the fragment's navigation args.
                fragment.analyticsReporter.trackEvent(
                    AuthAnalyticsEvent.MagicLink.Click.ResendLink(fragment.analyticsContext)
                )
                fragment.viewModel.resendMagicLink(fragment.args.email)
            }
            1 -> {
                val fragment = target as VerifyEmailFragment
                fragment.viewModel.navigateBack()
            }
            2 -> {
                val fragment = target as TeldaLiaFragment
                fragment.viewModel.notify(TeldaLiaNotification.ContinueClicked)
            }
            3 -> {
                val fragment = target as NortaTorFragment
                fragment.viewModel.notify(NortaTorNotification.HelpClicked)
            }
            4 -> {
                val fragment = target as UpdateFirmwareFragment
                // The mapped onboarding context is carried inside the NextStep destination passed
                // to navigate.
                val onboardingContext = fragment.onboardingContextUiToPresentationMapper
                    .toPresentation(fragment.args.onboardingContext)
                fragment.viewModel.navigate(UpdateFirmwareDestination.NextStep(onboardingContext))
            }
            else -> {
                // This is the default branch for every clickType other than 0 to 4.
                val card = target as GuardEventsBlockedCard
                // Here the callback runs before analytics, so an exception thrown by the callback
                // means no event is logged.
                card.onPrimaryButtonClick.invoke()
                card.analyticsReporter.trackEvent(
                    TorreNixAnalyticsEvent.GuardEventsBlockedCardClick(
                        TorreNixAnalyticsEvent.GuardEventsBlockedCardClick.Button.Primary
                    )
                )
            }
        }
    }
}

/*
 * Reduces an onboarding context state to the UI context model used by the onboarding screens.
 */
package onboarding.bradevia.mapping

import app.common.mapper2.UiMapper
import app.marker2.OnboardingContextState
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel

class OnboardingContextMapper : UiMapper<
        OnboardingContextState,
        OnboardingContextUiModel
        >() {
    // Only the Onboarding state gives ONBOARDING. Other, Settings and any other subtype, through
    // else, all give SETTINGS.
    override fun mapInput(input: OnboardingContextState) = when (input) {
        is OnboardingContextState.OnboardingContextStateOnboarding -> OnboardingContextUiModel.ONBOARDING
        is OnboardingContextState.OnboardingContextStateOther -> OnboardingContextUiModel.SETTINGS
        is OnboardingContextState.OnboardingContextStateSettings -> OnboardingContextUiModel.SETTINGS
        else -> OnboardingContextUiModel.SETTINGS
    }
}

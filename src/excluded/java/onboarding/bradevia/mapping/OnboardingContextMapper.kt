package onboarding.bradevia.mapping

import app.common.mapper2.UiMapper
import app.settings.state.OnboardingContextState
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel

class OnboardingContextMapper : UiMapper<
        OnboardingContextState,
        OnboardingContextUiModel
        >() {
    // Both Other and Settings map to SETTINGS, so the UI model cannot tell these two states apart.
    override fun mapInput(input: OnboardingContextState) = when (input) {
        OnboardingContextState.OnboardingContextStateOnboarding -> OnboardingContextUiModel.ONBOARDING
        OnboardingContextState.OnboardingContextStateOther -> OnboardingContextUiModel.SETTINGS
        OnboardingContextState.OnboardingContextStateSettings -> OnboardingContextUiModel.SETTINGS
    }
}

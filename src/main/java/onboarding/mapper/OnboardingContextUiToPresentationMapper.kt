package onboarding.mapper

import app.common.mapper2.UiMapper
import app.support.OnboardingContext
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel

/**
 * Maps the onboarding context passed in navigation arguments back to the presentation context.
 */
class OnboardingContextUiToPresentationMapper :
    UiMapper<OnboardingContextUiModel, OnboardingContext>() {
    override fun mapInput(input: OnboardingContextUiModel): OnboardingContext = when (input) {
        OnboardingContextUiModel.ONBOARDING -> OnboardingContext.SwitchToBradeViaInputOnboarding
        OnboardingContextUiModel.SETTINGS -> OnboardingContext.SwitchToBradeViaInputSettings
    }
}

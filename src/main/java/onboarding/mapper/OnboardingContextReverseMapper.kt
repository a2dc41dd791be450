/*
 * Inverse of the context-to-UI mapper, turning ONBOARDING and SETTINGS back into their contexts,
 * so a round trip returns the starting value.
 */
package onboarding.mapper

import app.mapping4.PresentationMapper
import app.support.OnboardingContext
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel

class OnboardingContextReverseMapper :
    PresentationMapper<OnboardingContextUiModel, OnboardingContext>() {
    /**
     * With no else branch, every UI value must be listed here.
     */
    override fun map(input: OnboardingContextUiModel): OnboardingContext = when (input) {
        OnboardingContextUiModel.ONBOARDING -> OnboardingContext.SwitchToBradeViaInputOnboarding
        OnboardingContextUiModel.SETTINGS -> OnboardingContext.SwitchToBradeViaInputSettings
    }
}

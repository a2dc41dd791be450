/*
 * Maps the onboarding context to its UI value: the onboarding entry path gives ONBOARDING and the
 * settings path gives SETTINGS.
 */
package onboarding.mapper

import app.common.mapper2.UiMapper
import app.support.OnboardingContext
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel

class OnboardingContextPresentationToUiMapper :
    UiMapper<OnboardingContext, OnboardingContextUiModel>() {
    /**
     * With no else branch, this compiles only while both contexts are covered.
     */
    override fun mapInput(from: OnboardingContext): OnboardingContextUiModel = when (from) {
        OnboardingContext.SwitchToBradeViaInputOnboarding -> OnboardingContextUiModel.ONBOARDING
        OnboardingContext.SwitchToBradeViaInputSettings -> OnboardingContextUiModel.SETTINGS
    }
}

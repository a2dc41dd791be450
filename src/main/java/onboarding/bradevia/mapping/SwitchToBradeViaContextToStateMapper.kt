package onboarding.bradevia.mapping

import app.common.mapper2.UiMapper
import app.marker2.OnboardingContextState
import com.galdenix.node.onboarding.ui.switchtoroutermode.model.SwitchToBradeViaContextUiModel

class SwitchToBradeViaContextToStateMapper : UiMapper<
        SwitchToBradeViaContextUiModel,
        OnboardingContextState>() {
    /**
     * This maps one to one, with FLEX kept as the Other state, unlike OnboardingContextMapper,
     * which folds Other into SETTINGS.
     */
    override fun mapInput(input: SwitchToBradeViaContextUiModel) = when (input) {
        SwitchToBradeViaContextUiModel.ONBOARDING -> OnboardingContextState.OnboardingContextStateOnboarding.INSTANCE
        SwitchToBradeViaContextUiModel.SETTINGS -> OnboardingContextState.OnboardingContextStateSettings.INSTANCE
        SwitchToBradeViaContextUiModel.FLEX -> OnboardingContextState.OnboardingContextStateOther.INSTANCE
    }
}

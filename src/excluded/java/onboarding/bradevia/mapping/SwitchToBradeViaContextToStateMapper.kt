package onboarding.bradevia.mapping

import app.common.mapper2.UiMapper
import app.settings.state.OnboardingContextState
import com.galdenix.node.onboarding.ui.switchtoroutermode.model.SwitchToBradeViaContextUiModel

class SwitchToBradeViaContextToStateMapper : UiMapper<
        SwitchToBradeViaContextUiModel,
        OnboardingContextState>() {
    /**
     * This maps one to one, with OTHER kept as its own state, unlike OnboardingContextMapper,
     * which folds Other into SETTINGS.
     */
    override fun mapInput(input: SwitchToBradeViaContextUiModel) = when (input) {
        SwitchToBradeViaContextUiModel.ONBOARDING -> OnboardingContextState.OnboardingContextStateOnboarding
        SwitchToBradeViaContextUiModel.SETTINGS -> OnboardingContextState.OnboardingContextStateSettings
        SwitchToBradeViaContextUiModel.OTHER -> OnboardingContextState.OnboardingContextStateOther
    }
}

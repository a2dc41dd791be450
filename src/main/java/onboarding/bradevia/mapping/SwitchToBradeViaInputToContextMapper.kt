/*
 * Maps the onboarding context passed into the BradeVia switch flow to the UI context model, one
 * value to one.
 */
package onboarding.bradevia.mapping

import app.common.mapper2.UiMapper
import app.support.OnboardingContext
import com.galdenix.node.onboarding.ui.switchtoroutermode.model.SwitchToBradeViaContextUiModel

class SwitchToBradeViaInputToContextMapper : UiMapper<
        OnboardingContext,
        SwitchToBradeViaContextUiModel
        >() {

    override fun mapInput(input: OnboardingContext): SwitchToBradeViaContextUiModel {
        // There is no else branch: Onboarding gives ONBOARDING and Settings gives SETTINGS. Any
        // new OnboardingContext value must get its own branch here.
        return when (input) {
            OnboardingContext.SwitchToBradeViaInputOnboarding -> SwitchToBradeViaContextUiModel.ONBOARDING
            OnboardingContext.SwitchToBradeViaInputSettings -> SwitchToBradeViaContextUiModel.SETTINGS
        }
    }
}

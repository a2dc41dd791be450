/*
 * Turns a BradeVia switch state and the context the switch was opened from into its UI model. The
 * state kind stays the same, and one flag derived from the context is attached.
 */
package onboarding.bradevia.mapping

import app.common.mapper2.UiMapper
import app.settings.state.BradeViaStateUiModel
import app.settings.state.SwitchToBradeViaState
import com.galdenix.node.onboarding.ui.switchtoroutermode.model.SwitchToBradeViaContextUiModel

class SwitchToBradeViaStateMapper : UiMapper<
        SwitchToBradeViaStateMapper.BradeViaStateInput,
        BradeViaStateUiModel>() {

    override fun mapInput(input: BradeViaStateInput): BradeViaStateUiModel {
        // ONBOARDING and SETTINGS both give true, and OTHER gives false. The when has no else
        // branch, so any new context value must get a branch here.
        val isOnboardingOrSettings = when (input.switchToBradeViaContext) {
            SwitchToBradeViaContextUiModel.ONBOARDING,
            SwitchToBradeViaContextUiModel.SETTINGS -> true
            SwitchToBradeViaContextUiModel.OTHER -> false
        }
        return when (input.state) {
            SwitchToBradeViaState.Idle -> BradeViaStateUiModel.Idle(
                isOnboardingOrSettings
            )
            SwitchToBradeViaState.Success -> BradeViaStateUiModel.Success(
                isOnboardingOrSettings
            )
            SwitchToBradeViaState.Loading -> BradeViaStateUiModel.Loading(
                isOnboardingOrSettings
            )
        }
    }

    /**
     * Pairs the state with its context so both reach mapInput as the single input type that
     * UiMapper takes.
     */
    class BradeViaStateInput(
        val state: SwitchToBradeViaState,
        val switchToBradeViaContext: SwitchToBradeViaContextUiModel
    )
}

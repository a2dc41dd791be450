package app.bradevia

import app.valranor.contract.ViewState
import app.onboarding.state.SwitchToBradeViaState

/**
 * Defaults to SwitchToBradeViaState.Default, so a freshly created view state needs no arguments.
 */
data class SwitchToBradeViaViewState(
    val state: SwitchToBradeViaState = SwitchToBradeViaState.Default
) : ViewState

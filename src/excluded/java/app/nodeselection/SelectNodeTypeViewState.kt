package app.nodeselection

import app.valranor.contract.ViewState
import app.phase.Mode

/**
 * Starts with ModeA selected and the next button disabled.
 */
data class SelectNodeTypeViewState(
    val selectedNodeType: Mode = Mode.ModeA,
    val isNextActionButtonEnabled: Boolean = false,
    val isModemOnboardingEnabled: Boolean = false
) : ViewState

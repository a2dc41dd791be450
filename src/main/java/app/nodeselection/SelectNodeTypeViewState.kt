package app.nodeselection

import app.valranor.contract.ViewState
import app.phase.Mode

/**
 * Starts with ModeA selected and the next button disabled.
 */
data class SelectNodeTypeViewState(
    val selectedNodeType: Mode = Mode.ModeA.INSTANCE,
    val isNextActionButtonEnabled: Boolean = false,
    val isModemOnboardingEnabled: Boolean = false
) : ViewState {
    /**
     * With modem onboarding the user came here from the pod-or-modem choice and may go back to it;
     * otherwise this is the first onboarding screen and sign-out shows instead.
     */
    val isBackVisible: Boolean
        get() = isModemOnboardingEnabled
}

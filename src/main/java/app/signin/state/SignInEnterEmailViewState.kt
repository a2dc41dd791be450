/*
 * Screen state for the email step, holding one flag that defaults to off so the next action starts
 * disabled.
 */
package app.signin.state

import app.valranor.contract.ViewState

class SignInEnterEmailViewState(
    val isNextActionEnabled: Boolean = false
) : ViewState {

    override fun toString(): String {
        return "SignInEnterEmailViewState(isNextActionEnabled=$isNextActionEnabled)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.signin.state.SignInEnterEmailViewState) return false
        return isNextActionEnabled == other.isNextActionEnabled
    }

    override fun hashCode(): Int {
        // Only two hash values are possible, 1 and 0, matching the two states.
        return if (isNextActionEnabled) 1 else 0
    }
}

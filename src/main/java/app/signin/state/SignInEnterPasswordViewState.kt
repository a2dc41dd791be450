/*
 * Screen state for the password step, with two independent flags that are both off by default and
 * are compared and hashed as values.
 */
package app.signin.state

import app.valranor.contract.ViewState

class SignInEnterPasswordViewState(
    val isSignInActionEnabled: Boolean = false,
    val isEmailLinkActionEnabled: Boolean = false
) : ViewState {

    override fun toString(): String {
        return "SignInEnterPasswordViewState(isSignInActionEnabled=$isSignInActionEnabled, isEmailLinkActionEnabled=$isEmailLinkActionEnabled)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignInEnterPasswordViewState) return false
        if (isSignInActionEnabled != other.isSignInActionEnabled) return false
        return isEmailLinkActionEnabled == other.isEmailLinkActionEnabled
    }

    override fun hashCode(): Int {
        // Gives 0, 1, 31 or 32 for the four flag combinations; for example, sign-in on and email
        // link off gives 31.
        var result = if (isSignInActionEnabled) 1 else 0
        result = 31 * result + (if (isEmailLinkActionEnabled) 1 else 0)
        return result
    }
}

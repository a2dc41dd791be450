/*
 * Holds email-and-password signup state: magic-link method, empty first name, not loading, button
 * disabled.
 */
package signup

import app.valranor.contract.ViewState
import presentation2.SignUpType

data class SignupWithEmailPasswordViewState(
    val signUpType: SignUpType = SignUpType.MagicLinkSignupMethod.INSTANCE,
    val firstName: String = "",
    val isDataLoading: Boolean = false,
    val isActionButtonEnabled: Boolean = false
): ViewState

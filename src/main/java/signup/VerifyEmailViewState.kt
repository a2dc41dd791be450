/*
 * Holds view state whose defaults are no email send in progress and the magic-link signup type.
 */
package signup

import app.valranor.contract.ViewState
import presentation2.SignUpType

data class VerifyEmailViewState(
    val isEmailSendingInProgress: Boolean = false,
    val signUpType: SignUpType = SignUpType.MagicLinkSignupMethod.INSTANCE
): ViewState

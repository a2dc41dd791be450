/*
 * Immutable view state with one flag for email sending, false by default.
 */
package app.injection2

import app.valranor.contract.ViewState

data class ResetPasswordConfirmationViewState(
    val isEmailSendingInProgress: Boolean = false
) : ViewState

/*
 * Immutable view state with one flag enabling reset, false by default.
 */
package app.injection2

import app.valranor.contract.ViewState

data class ResetPasswordViewState(
    val enableResetPasswordAction: Boolean = false
) : ViewState

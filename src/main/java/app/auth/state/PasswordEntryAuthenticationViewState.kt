/*
 * Screen state for password-entry authentication; isLoading defaults to false.
 */
package app.auth.state

import app.valranor.contract.ViewState

internal data class PasswordEntryAuthenticationViewState(
    val isLoading: Boolean = false
) : ViewState

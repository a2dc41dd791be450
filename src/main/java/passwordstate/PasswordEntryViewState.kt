package passwordstate

import app.valranor.contract.ViewState

/**
 * Password entry screen: whether a sign-in request is in flight.
 */
data class PasswordEntryViewState(
    val isLoading: Boolean = false
) : ViewState

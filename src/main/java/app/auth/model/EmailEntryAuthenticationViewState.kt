package app.auth.model

import app.valranor.contract.ViewState

/**
 * Email entry screen state; loading is false unless set otherwise.
 */
data class EmailEntryAuthenticationViewState(val isLoading: Boolean = false) : ViewState

package app.auth.model

import app.valranor.contract.ViewState

/**
 * Sign-in result; null by default, before any outcome is set.
 */
data class SignInViewState(val isSuccessful: Boolean? = null) : ViewState

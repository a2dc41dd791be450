/*
 * The defaults start with the user logged out and basic mode off.
 */
package app.viewstate

import app.valranor.contract.ViewState

data class DeeplinkViewState(
    val userLoggedOut: Boolean = true,
    val deeplinkUri: String = "",
    val isBasicMode: Boolean = false
) : ViewState

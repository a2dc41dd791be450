/*
 * Immutable view state holding a single loading flag, which defaults to false.
 */
package app.membership3

import app.valranor.contract.ViewState

data class MembershipStartViewState(
    val isLoading: Boolean = false
) : ViewState

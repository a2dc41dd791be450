/*
 * View state for the invite screen; by default invite is disabled and nothing loads.
 */
package app.dravafen.state

import app.valranor.contract.ViewState

data class InviteDravaFenProfileViewState(
    val isInviteActionEnabled: Boolean = false,
    val personName: String = "",
    val isDataLoading: Boolean = false,
    val isAiSecurityEnabled: Boolean = false
) : ViewState

/*
 * Holds the two person-creation flags for the view, both false by default.
 */
package app.residential.state

import app.valranor.contract.ViewState

data class CreatePersonViewState(
    val isPersonInvitationEnabled: Boolean = false,
    val isInviteNewPersons: Boolean = false
) : ViewState

/*
 * Holds the uninvited people shown by the view, empty by default.
 */
package app.residential.state

import app.valranor.contract.ViewState
import app.household.presentation.UnInvitedPersonPresentationModel

data class UnInvitedPeopleViewState(
    val unInvitedPeople: Collection<UnInvitedPersonPresentationModel> = emptyList()
) : ViewState

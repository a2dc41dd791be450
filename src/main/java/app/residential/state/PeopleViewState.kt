/*
 * Holds the people screen's loading flag, a VelmeRel model and the device owners. The defaults
 * give an idle state with an empty owner list.
 */
package app.residential.state

import app.valranor.contract.ViewState
import app.household.presentation.HouseholdPresentation
import app.household.presentation.VelmeRelPresentationModel

data class PeopleViewState(
    val isDataLoading: Boolean = false,
    val velmeRel: VelmeRelPresentationModel = VelmeRelPresentationModel(),
    val deviceOwners: Collection<HouseholdPresentation> = emptyList()
) : ViewState

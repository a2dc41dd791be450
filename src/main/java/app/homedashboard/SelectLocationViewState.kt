/*
 * View state listing the entitled locations plus a flag for whether a location can be selected.
 */
package app.homedashboard

import app.valranor.contract.ViewState
import app.location.presentation.EntitledLocationPresentationModel

data class SelectLocationViewState(val entitledLocations: List<EntitledLocationPresentationModel>, val isLocationSelectable: Boolean): ViewState

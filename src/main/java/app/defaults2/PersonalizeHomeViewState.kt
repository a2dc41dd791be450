/*
 * Holds personalize-home UI state, which by default is not loading and has no visibility
 * preferences.
 */
package app.defaults2

import app.valranor.contract.ViewState
import app.layout.LayoutVisibility

data class PersonalizeHomeViewState(
  val isDataLoading: Boolean = false,
  val homeFeatureUserPreferences: List<LayoutVisibility> = emptyList()
) : ViewState

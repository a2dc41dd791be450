/*
 * Features settings screen state: a list of toggle states, empty by default.
 */
package settings.sections

import app.valranor.contract.ViewState
import settings.presentation.ToggleState

data class FeaturesSettingsViewState(
    val locationSettings: List<ToggleState> = listOf()
) : ViewState

package settings

import app.valranor.contract.ViewState
import settings.presentation.ToggleState

/** The settings' feature card: the feature rows the location shows. */
data class FeaturesSettingsViewState(
    val toggleStates: List<ToggleState> = emptyList(),
) : ViewState

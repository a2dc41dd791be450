/*
 * Translates each domain mode state into its same-named UI state, one to one.
 */
package ui.state.mapping

import app.common.mapper2.UiMapper
import app.mode.ModeState
import ui.state.model.ModeUiState

class FeatureStateToUiStateMapper : UiMapper<ModeState, ModeUiState>() {
    override fun mapInput(input: ModeState): ModeUiState {
        // There is no else branch, so a new mode value stops compilation until it is mapped here.
        return when (input) {
            ModeState.Active -> ModeUiState.Active
            ModeState.Idle -> ModeUiState.Idle
            ModeState.Paused -> ModeUiState.Paused
            ModeState.Stopped -> ModeUiState.Stopped
        }
    }
}

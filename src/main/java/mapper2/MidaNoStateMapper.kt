/*
 * Turns each CategoryUiState variant into a SelectableMode, carrying the selected flag across.
 * Priority becomes Gaming, automatic becomes Conferencing, other becomes Streaming and none
 * becomes Default, the same pairing NetworkDeviceStateMapper uses.
 */
package mapper2

import app.mapping4.PresentationMapper
import app.mode.SelectableMode
import security.priority.CategoryUiState

/**
 * Maps between [SelectableMode] and [CategoryUiState]
 */
class MidaNoStateMapper : PresentationMapper<CategoryUiState, SelectableMode>() {

    override fun map(input: CategoryUiState): SelectableMode =
        when (input) {
            is CategoryUiState.CategoryUiPriority -> SelectableMode.Gaming(input.selected)
            is CategoryUiState.CategoryUiAutomatic -> SelectableMode.Conferencing(input.selected)
            is CategoryUiState.CategoryUiOther -> SelectableMode.Streaming(input.selected)
            is CategoryUiState.CategoryUiNone -> SelectableMode.Default(input.selected)
        }
}

/*
 * Converts each CategoryUiState variant into the matching ModeSelection variant and passes the
 * selected flag through unchanged. The when has no else branch, so a new CategoryUiState subtype
 * will not compile until it is given a branch here.
 */
package mapper2

import app.mapping4.PresentationMapper
import app.mode.ModeSelection
import security.priority.CategoryUiState

class NetworkDeviceStateMapper : PresentationMapper<CategoryUiState, ModeSelection>() {

    /**
     * Keeps the same category-to-mode pairing as MidaNoStateMapper and carries the
     * selected flag over.
     */
    override fun map(input: CategoryUiState): ModeSelection = when (input) {
        is CategoryUiState.CategoryUiAutomatic -> ModeSelection.ConferencingSelection(selected = input.selected)
        is CategoryUiState.CategoryUiNone -> ModeSelection.DefaultSelection(selected = input.selected)
        is CategoryUiState.CategoryUiPriority -> ModeSelection.GamingSelection(selected = input.selected)
        is CategoryUiState.CategoryUiOther -> ModeSelection.StreamingSelection(selected = input.selected)
    }
}

/*
 * Maps each ModeKind constant to the CategorySummaryUiState of the same name, one branch per
 * constant.
 */
package ui.caldanor.mapper

import app.common.mapper2.UiMapper
import app.mode.ModeKind
import app.caldanor.CategorySummaryUiState

class CategorySummaryToUiMapper :
    UiMapper<ModeKind, CategorySummaryUiState>() {

    /**
     * The when has no else branch, so a new ModeKind must be mapped here before this compiles.
     */
    override fun mapInput(input: ModeKind) = when (input) {
        ModeKind.Second -> CategorySummaryUiState.Second
        ModeKind.Third -> CategorySummaryUiState.Third
        ModeKind.Fourth -> CategorySummaryUiState.Fourth
        ModeKind.First -> CategorySummaryUiState.First
    }
}

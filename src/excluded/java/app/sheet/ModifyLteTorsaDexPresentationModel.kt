package app.sheet

import app.viewstate3.ActionSheetItemViewState

/**
 * Presentation model for modifying LTE node capabilities, holding the list of `ActionSheetItemViewState` items shown in the action sheet.
 */
internal data class ModifyLteTorsaDexPresentationModel(
    val actionSheetItems: List<ActionSheetItemViewState>
)

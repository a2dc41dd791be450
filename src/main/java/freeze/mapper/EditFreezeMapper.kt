/*
 * Converts an edit-freeze presentation state into the matching action-sheet UI model, one branch
 * per presentation subtype. Both branches map the freeze subject id through the injected mapper
 * and copy the remaining fields across.
 */
package freeze.mapper

import app.common.mapper2.UiMapper
import app.freeze6.FreezeSubjectIdToUiMapper
import com.galdenix.wifi.presentation.freeze.state.EditFreezePresentationModel
import com.galdenix.wifi.ui.freeze.actionsheet.model.ModifyFreezeUiModel

class EditFreezeMapper(
    private val freezeSubjectIdMapper: FreezeSubjectIdToUiMapper
) : UiMapper<EditFreezePresentationModel, ModifyFreezeUiModel>() {

    override fun mapInput(input: EditFreezePresentationModel): ModifyFreezeUiModel {
        // A when used as an expression without an else must be exhaustive, so these two branches
        // cover every input the compiler accepts.
        return when (input) {
            is EditFreezePresentationModel.EditActiveFreeze -> {
                ModifyFreezeUiModel.EditActiveFreeze(
                    freezeSubjectIdMapper.map(input.freezeSubjectId),
                    input.syraVoId,
                    !input.isUnfreezeUntilEndOfDayDisabled
                )
            }
            is EditFreezePresentationModel.ReapplyFreeze -> {
                // Argument order differs from the active case: the title comes first here.
                ModifyFreezeUiModel.ReApplyFreeze(
                    input.title,
                    freezeSubjectIdMapper.map(input.freezeSubjectId),
                    input.syraVoId
                )
            }
        }
    }
}

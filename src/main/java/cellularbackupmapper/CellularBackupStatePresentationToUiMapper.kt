package cellularbackupmapper

import app.common.mapper2.UiMapper
import app.support.commands.CellularBackupAction

/**
 * Maps the cellular backup screen's state to its views: the progress shows, and the enable
 * button is off, while the backup is being enabled or waited for.
 */
class CellularBackupStatePresentationToUiMapper :
    UiMapper<CellularBackupAction, CellularBackupStatePresentationToUiMapper.UiModel>() {

    override fun mapInput(input: CellularBackupAction): UiModel {
        val isBusy = input == CellularBackupAction.Enable || input == CellularBackupAction.Continue
        return UiModel(isProgressVisible = isBusy, isEnableEnabled = !isBusy)
    }

    data class UiModel(
        val isProgressVisible: Boolean,
        val isEnableEnabled: Boolean
    )
}

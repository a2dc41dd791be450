/*
 * Turns a cellular backup action into its status UI model through the UiMapper mapInput hook:
 * Enable gives Enabled, Disable gives Disabled.
 */
package app.freeze.mapper2

import app.backup.CellularBackupAction
import app.common.mapper2.UiMapper
import app.freeze.ui.StatusUiModel

class StatusMapper : UiMapper<CellularBackupAction, StatusUiModel>() {
    override fun mapInput(input: CellularBackupAction): StatusUiModel {
        return when (input) {
            CellularBackupAction.Enable -> StatusUiModel.Enabled
            CellularBackupAction.Disable -> StatusUiModel.Disabled
        }
    }
}

/*
 * View state that holds the current cellular backup action, starting at Idle.
 */
package app.support.commands

import app.valranor.contract.ViewState

data class CellularBackupViewState(
    val state: CellularBackupAction = CellularBackupAction.Idle
): ViewState

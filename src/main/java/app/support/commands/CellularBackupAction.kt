package app.support.commands

/**
 * What the cellular backup screen is doing: idle, enabling the backup again after a failure,
 * waiting for the backup to come up, or closed.
 */
sealed class CellularBackupAction {
    object Idle : CellularBackupAction()
    object Enable : CellularBackupAction()
    object Continue : CellularBackupAction()
    object Close : CellularBackupAction()
}

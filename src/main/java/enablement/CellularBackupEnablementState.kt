package enablement

/**
 * Whether a change to the location's LTE backup is under way, or none is.
 */
sealed class CellularBackupEnablementState {
    object Idle : CellularBackupEnablementState()

    sealed class Ongoing : CellularBackupEnablementState() {
        object Enabling : Ongoing()

        object Disabling : Ongoing()
    }
}

package app.domain

/**
 * The LTE backup state of a location, from its service owner, enablement and service config.
 */
sealed class BackupState {
    /**
     * States in which the backup is not fully enabled for its owner.
     */
    sealed class LteBackupStateValue : BackupState() {
        object Unknown : LteBackupStateValue()

        object Inactive : LteBackupStateValue()

        object NotAvailable : LteBackupStateValue()

        object CustomerDisabled : LteBackupStateValue()

        object CspCustomerDisabled : LteBackupStateValue()

        object EnabledRestricted : LteBackupStateValue()

        object EnabledLimited : LteBackupStateValue()
    }

    /**
     * States decided by the LTE feature gates, before the cloud is asked.
     */
    sealed class LteBackupState : BackupState() {
        object NotSupported : LteBackupState()

        object Disabled : LteBackupState()
    }
}

/**
 * Backup fully enabled, owned by the customer.
 */
object BackupStateCustomerFull : BackupState()

/**
 * Backup fully enabled, owned by the service provider for the customer.
 */
object BackupStateCspFull : BackupState()

package lte.mapper

import mapper.DomainMapper
import app.domain.BackupState
import app.domain.BackupStateCspFull
import app.domain.BackupStateCustomerFull
import app.domain.LteDetailsDataModel
import app.event.Status
import network.domain.LteDetails

/**
 * Maps the [LteDetailsDataModel] detail to [LteDetails] detail.
 */
class LteFeatureAvailabilityMapper : DomainMapper<LteDetailsDataModel, LteDetails>() {
    /**
     * LTE is reported available only while backup is disabled with an inactive profile, or while
     * the backup is not supported.
     */
    override fun map(input : LteDetailsDataModel) : LteDetails = when (input.backupState) {

        is BackupState.LteBackupStateValue, BackupStateCustomerFull, BackupStateCspFull -> {
            LteDetails(isAvailable = false)
        }

        BackupState.LteBackupState.Disabled -> {
            // A disabled backup with an active profile is still treated as unavailable.
            when(input.profileType) {
                is Status.Active -> LteDetails(isAvailable = false)

                else -> LteDetails(isAvailable = true)
            }
        }

        BackupState.LteBackupState.NotSupported -> {
            LteDetails(isAvailable = true)
        }
    }
}

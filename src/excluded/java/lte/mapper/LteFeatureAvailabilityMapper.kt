package lte.mapper

import mapper.DomainMapper
import app.domain.BackupState
import app.domain.LteBackupStateDisabled
import app.domain.LteBackupStateUnknown
import app.domain.LteDetailsDataModel
import app.event.Status
import network.domain.LteDetails

/**
 * Maps the [LteDetailsDataModel] detail to [LteDetails] detail.
 */
class LteFeatureAvailabilityMapper : DomainMapper<LteDetailsDataModel, LteDetails>() {
    /**
     * LTE is reported available only while backup is disabled with an inactive profile, or while
     * the backup state is unknown.
     */
    override fun map(input : LteDetailsDataModel) : LteDetails = when (input.backupState) {

        is BackupState.LteBackupStateValue -> {
            LteDetails(isAvailable = false)
        }

        LteBackupStateDisabled -> {
            // A disabled backup with an active profile is still treated as unavailable.
            when(input.profileType) {
                Status.Active -> LteDetails(isAvailable = false)

                Status.Inactive -> LteDetails(isAvailable = true)
            }
        }

        LteBackupStateUnknown -> {
            LteDetails(isAvailable = true)
        }
    }
}

package app.cellular3

import app.common.mapper2.UiMapper
import app.lte.model.LteBackupUiState
import lte.usage.LteBackupState
import ltebackup.LteBackupMaxReached

/**
 * Maps the backup's presentation state onto what the settings screen shows: only a backup that is
 * on (no other can be added) is available (its APN can be edited and the backup deleted).
 */
class UsagePeriodToUiMapper : UiMapper<LteBackupState, LteBackupUiState>() {
    override fun mapInput(input: LteBackupState): LteBackupUiState = when (input) {
        LteBackupMaxReached -> LteBackupUiState.Available
        else -> LteBackupUiState.Unavailable
    }
}

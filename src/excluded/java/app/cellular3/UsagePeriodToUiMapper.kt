package app.cellular3

import app.common.mapper2.UiMapper
import app.lte.model.LteBackupUiState
import lte.usage.UsagePeriod

/**
 * Maps each usage period one to one onto a UI state; Custom and AllTime become Extended states,
 * all others Preset. The when is exhaustive, so a new period needs a branch here.
 */
class UsagePeriodToUiMapper : UiMapper<UsagePeriod, LteBackupUiState> {
    override fun mapInput(input: UsagePeriod): LteBackupUiState = when (input) {
        UsagePeriod.Today -> LteBackupUiState.Preset.Today
        UsagePeriod.Yesterday -> LteBackupUiState.Preset.Yesterday
        UsagePeriod.Last7Days -> LteBackupUiState.Preset.Last7Days
        UsagePeriod.Last30Days -> LteBackupUiState.Preset.Last30Days
        UsagePeriod.Last90Days -> LteBackupUiState.Preset.Last90Days
        UsagePeriod.ThisWeek -> LteBackupUiState.Preset.ThisWeek
        UsagePeriod.ThisMonth -> LteBackupUiState.Preset.ThisMonth
        UsagePeriod.ThisYear -> LteBackupUiState.Preset.ThisYear
        UsagePeriod.Custom -> LteBackupUiState.Extended.Custom
        UsagePeriod.AllTime -> LteBackupUiState.Extended.AllTime
    }
}

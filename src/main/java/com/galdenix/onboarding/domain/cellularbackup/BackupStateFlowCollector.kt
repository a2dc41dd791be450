package com.galdenix.onboarding.domain.cellularbackup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles each emitted backup state, returning after the first callback it makes for that value.
 */
internal class BackupStateFlowCollector(
    private val useCase: GetCellularBackupStateUseCaseImpl,
    private val request: Boolean,
    private val callback: (CellularBackupState) -> Unit
) : FlowCollector<CellularBackupState> {

    override suspend fun emit(value: CellularBackupState) {
        // The owner check (a backup the customer owns counts as dismissed) is only consulted
        // when the request is false
        if (!request && useCase.cellularBackupStateRepository.isServiceOwnerCustomer()) {
            callback(CellularBackupState.Dismissed.INSTANCE)
            return
        }

        // Values other than Enabled go straight to the callback with no further subscription.
        if (value != CellularBackupState.Enabled.INSTANCE) {
            callback(value)
            return
        }

        // An enabled backup switches to following the backup state updates
        useCase.cellularBackupStateRepository.enableLteService().collect(
            BackupStateCallbackCollector(callback)
        )
    }
}

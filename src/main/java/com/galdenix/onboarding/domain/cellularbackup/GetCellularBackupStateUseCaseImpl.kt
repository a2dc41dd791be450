/*
 * Collects the repository's backup state flow through BackupStateFlowCollector, which may replace
 * or expand each value before the callback sees it.
 */
package com.galdenix.onboarding.domain.cellularbackup

import cellularbackuprepository.CellularBackupStateRepository
import app.domain.repository.CoroutineDispatchers

internal class GetCellularBackupStateUseCaseImpl(
    internal val cellularBackupStateRepository: CellularBackupStateRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetCellularBackupStateUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(request: Boolean, callback: (CellularBackupState) -> Unit) {
        // Passing this lets the collector reach cellularBackupStateRepository, so that field must
        // stay non-private.
        cellularBackupStateRepository.state().collect(
            BackupStateFlowCollector(
                this,
                request,
                callback
            )
        )
    }
}

/*
 * Forwards each CellularBackupState emitted by a flow straight to a callback, with no filtering.
 */
package com.galdenix.onboarding.domain.cellularbackup

import kotlinx.coroutines.flow.FlowCollector

internal class BackupStateCallbackCollector(
    private val callback: (CellularBackupState) -> Unit
) : FlowCollector<CellularBackupState> {
    override suspend fun emit(value: CellularBackupState) = callback(value)
}

/*
 * Immutable UI state pairing an access point name with an LTE backup state.
 */
package lte2

import app.lte.model.LteBackupUiState

data class ElriTiaUiModel(
    val accessPointName: String,
    val lteBackupState: LteBackupUiState
)

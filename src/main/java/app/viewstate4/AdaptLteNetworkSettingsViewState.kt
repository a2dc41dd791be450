package app.viewstate4

import app.valranor.contract.ViewState
import lte.ElriTiaPresentationModel
import ltebackup.LteBackupUnknown

/**
 * With no argument this state starts from elriTiaDataDefaults, unlike ElriTiaViewState.
 */
data class AdaptLteNetworkSettingsViewState(
    val lteNetworkSettings: ElriTiaPresentationModel = ElriTiaPresentationModel(
        accessPointName = "",
        lteBackupState = LteBackupUnknown,
        isAdvancedSettingsEnabled = false
    ),
) : ViewState

package ltesettingsstate

import app.valranor.contract.ViewState
import lte.ElriTiaPresentationModel
import ltebackup.LteBackupUnknown

/**
 * State of the LTE settings screen (ElriTiaViewModel's initial state, AccessPointNameUpdate's copy,
 * ElriTiaFragment's read). Until the settings load, the backup state is unknown, so the screen
 * offers neither the APN card nor the delete button.
 */
data class ElriTiaState(
    val lteNetworkSettings: ElriTiaPresentationModel = ElriTiaPresentationModel(
        accessPointName = "",
        lteBackupState = LteBackupUnknown,
        isAdvancedSettingsEnabled = false
    )
) : ViewState

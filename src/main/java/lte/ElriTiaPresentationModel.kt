/*
 * Holds the access point name, LTE backup state and advanced-settings flag for display.
 */
package lte

import lte.usage.LteBackupState

data class ElriTiaPresentationModel(
    val accessPointName: String,
    val lteBackupState: LteBackupState,
    val isAdvancedSettingsEnabled: Boolean
)

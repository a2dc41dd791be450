/*
 * Pairs the LTE backup state with a profile type expressed as a Status.
 */
package app.domain

import app.event.Status

data class LteDetailsDataModel(
    val backupState: BackupState,
    val profileType: Status
)

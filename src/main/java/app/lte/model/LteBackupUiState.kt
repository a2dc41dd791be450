package app.lte.model

/**
 * How the LTE settings screen shows the backup (ElriTiaFragment shows the APN card and the delete
 * button only while the backup is available).
 */
sealed class LteBackupUiState(private val available: Boolean) {
    fun isAvailable(): Boolean = available

    object Available : LteBackupUiState(true)

    object Unavailable : LteBackupUiState(false)
}

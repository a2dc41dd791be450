package sync

/** Brings the account's locations in step with the cloud. */
fun interface LocationSyncer {
    suspend fun sync()
}

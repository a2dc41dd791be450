package networktraffic.domain.priority

/**
 * Cancels the current traffic priority by clearing the synced priority details.
 */
interface CancelCurrentPriorityRepository {
    suspend fun clearDetails()
}

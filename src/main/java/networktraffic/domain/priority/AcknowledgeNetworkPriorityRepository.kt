package networktraffic.domain.priority

/**
 * Acknowledges the current traffic priority by scheduling a refresh of the priority details.
 */
interface AcknowledgeNetworkPriorityRepository {
    suspend fun scheduleRefresh()
}

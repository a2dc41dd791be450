/*
 * Clears the current priority by calling reset on the shared SyncRepository. clearDetails suspends
 * until reset returns.
 */
package networktraffic.priority.actions

import app.sync.SyncRepository
import networktraffic.domain.priority.CancelCurrentPriorityRepository

class PriorityDetailsClearer(
    private val networkTrafficPriorityDetailsSource: SyncRepository
) : CancelCurrentPriorityRepository {

    override suspend fun clearDetails() {
        networkTrafficPriorityDetailsSource.reset()
    }
}

package prioritystate

import kotlinx.coroutines.flow.Flow
import security.priority.PriorityState

/**
 * The network's current traffic priority state, as a stream of updates.
 */
interface CurrentMidaNoStateRepository {
    suspend fun getState(): Flow<PriorityState>
}

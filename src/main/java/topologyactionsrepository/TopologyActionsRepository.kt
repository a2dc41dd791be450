package topologyactionsrepository

import app.topology3.TopologyActionsDomainModel
import kotlinx.coroutines.flow.Flow

/** The topology's more-options actions (TopologyActionsDataRepository implements it). */
interface TopologyActionsRepository {
    suspend fun actions(): Flow<TopologyActionsDomainModel>
}

package topologyactionsrepository

import app.topology3.TopologyActionsDomainModel
import kotlinx.coroutines.flow.Flow

/** The topology's more-options actions. Written from its implementer (TopologyActionsDataRepository) and caller. */
interface TopologyActionsRepository {
    suspend fun actions(): Flow<TopologyActionsDomainModel>
}

package app.remote.api

import app.node.domain.NodeDetailsDomainModel
import kotlinx.coroutines.flow.Flow

interface NodeDetailsRepository {
    /**
     * Suspend-style call: yields a flow of node details for the given key.
     */
    suspend fun queryByKey(key: String): Flow<NodeDetailsDomainModel>
}

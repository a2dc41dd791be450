/*
 * Supplies the nodes summary as a flow obtained through a suspending call.
 */
package app.remote.api

import kotlinx.coroutines.flow.Flow
import app.node.domain.NodesSummaryDomainModel

interface NodesSummaryRepository {
    suspend fun getNodesSummary(): Flow<NodesSummaryDomainModel>
}

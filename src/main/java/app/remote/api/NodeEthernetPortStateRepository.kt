package app.remote.api

import app.node.domain.NodeEthernetPortStateRequestDomainModel

interface NodeEthernetPortStateRepository {
    /**
     * Suspend-style call: returns once the state change completes.
     */
    suspend fun applyChange(nodeEthernetPortStateRequestDomainModel: NodeEthernetPortStateRequestDomainModel)
}

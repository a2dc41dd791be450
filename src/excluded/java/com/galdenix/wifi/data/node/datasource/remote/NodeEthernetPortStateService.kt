package com.galdenix.wifi.data.node.datasource.remote

import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.node.model.NodeEthernetPortStateRequestApiModel
import endpoint.ApiEndpoint

class NodeEthernetPortStateService(private val networkClient: NetworkClient) {

    /**
     * Only the mode is sent as the body; the node id fills the path placeholder instead of the
     * payload.
     */
    suspend fun updateNodeEtherPortState(portState: NodeEthernetPortStateRequestApiModel) {
        networkClient.put<Unit>(
            endpoint = ApiEndpoint.ApiEndpointNode(path = "nodes/{nodeId}/ethernetLan"),
            pathParams = { "nodeId" to portState.nodeId },
            body = portState.mode,
        )
    }

}

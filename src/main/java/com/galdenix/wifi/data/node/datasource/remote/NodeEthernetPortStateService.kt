/*
 * Sends a node's Ethernet LAN port mode to the server with a PUT request, filling the node id into
 * the request path.
 */
package com.galdenix.wifi.data.node.datasource.remote

import com.galdenix.source.network.request
import api.ApiEndpoint
import app.network.HttpEndpoints
import app.network.request.PathParams
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.node.model.NodeEthernetPortStateRequestApiModel

class NodeEthernetPortStateService(private val networkClient: NetworkClient) {

    suspend fun updateNodeEtherPortState(portState: NodeEthernetPortStateRequestApiModel) {
        // The model is split: nodeId fills the path placeholder and only mode goes as the body,
        // while the Unit value is read and then discarded.
        networkClient.request<Unit>(
            ApiEndpoint.Put,
            path = HttpEndpoints.FallbackPath("nodes/{nodeId}/ethernetLan"),
            pathParams = PathParams("nodeId" to portState.nodeId),
            body = portState.mode,
        ).value
    }

}

/*
 * Wraps the node-related HTTP endpoints in suspend functions, each building one request through
 * NetworkClient and returning the decoded value of the response. Most calls use FallbackPath
 * routes whose {nodeId} placeholder is filled from PathParameters. Only buyNodeUrl uses the
 * builder form, with an AuthorizePath and an optional Authorization header. The "nodes" route
 * serves both claiming (POST) and listing (GET), and claimNode falls back on nodes() when the
 * claim response cannot be decoded. Beyond the injected client and rename mapper, no state is kept
 * between calls.
 */
package com.galdenix.wifi.data.node.datasource.remote

import com.galdenix.source.network.NetworkClient
import node.model.NodeBlePairingPinRequestApiModel as BlePairingPinRequest
import node.model.NodeBlePairingPinResponseApiModel
import node.model.NodeRenameRequestDataModel as NodeRenameRequest
import com.galdenix.wifi.data.node.model.NodesRootApiModel
import com.galdenix.common.data.vallato.model.VallaToRequestData
import com.galdenix.wifi.data.node.model.VallaToResponseApiModel
import com.galdenix.wifi.data.node.model.AllNodesDetailsApiModel
import com.galdenix.wifi.data.node.model.BleModeApiModel
import com.galdenix.wifi.data.node.model.BuyNodeUrlApiModel
import com.galdenix.wifi.data.node.model.BuyNodeUrlRequestApiModel
import com.galdenix.wifi.data.node.model.NodeApiModel
import app.node.NodeBlinkingApiModel
import node.model.NodeConfigurationApiModel
import api.ApiEndpoint as Method
import app.network.HttpHeader
import app.network.request.CallHeader
import com.galdenix.source.network.request
import app.network.HttpEndpoints
import io.ktor.client.call.NoTransformationFoundException
import kotlinx.serialization.SerializationException
import mapper.NodeRenameRequestDataToApiMapper
import app.network.request.PathParams as PathParameters
import app.network.request.QueryParams as QueryParameters

class NodeService(
    private val networkClient: NetworkClient,
    private val nodeRenameRequestDataToApiMapper: NodeRenameRequestDataToApiMapper
) {
    /**
     * Only the node, device and teldavio sections of the home facade are requested, as one
     * comma-separated filters value.
     */
    suspend fun allNodesDetails(): AllNodesDetailsApiModel {
        return networkClient.request<AllNodesDetailsApiModel>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("appFacade/home"),
            queryParams = QueryParameters("filters" to "nodes,devices,teldavio")
        ).value
    }

    suspend fun blePairingPin(
        blePairingPinRequest: BlePairingPinRequest
    ): NodeBlePairingPinResponseApiModel {
        // The node id is substituted into the path, while the pairing token is sent as a query
        // parameter.
        return networkClient.request<NodeBlePairingPinResponseApiModel>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("nodes/{nodeId}/blePairingPin"),
            pathParams = PathParameters("nodeId" to blePairingPinRequest.nodeId),
            queryParams = QueryParameters("token" to blePairingPinRequest.blePairingToken)
        ).value
    }

    suspend fun buyNodeUrl(requestData: BuyNodeUrlRequestApiModel, token: String?): BuyNodeUrlApiModel {
        // Uses the builder form so the Authorization header can be added conditionally after the
        // path and the six OAuth query parameters are set.
        return networkClient.request<BuyNodeUrlApiModel>(Method.Get) {
            setPath(HttpEndpoints.AuthorizePath("oauth/authorize"))
            addQueryParams(
                "redirect_uri" to requestData.redirectUri,
                "client_id" to requestData.clientId,
                "response_type" to requestData.responseType,
                "format" to requestData.responseFormat,
                "state" to requestData.csrfStateCode,
                "scope" to requestData.authorizationScope
            )
            // The header is attached only for a non-null token; with a null token the authorize
            // request goes out without Authorization.
            token?.let { header(CallHeader(HttpHeader.AuthorizationHeader.INSTANCE, it)) }
        }.value
    }

    // Falls back to fetching the node list when the claim response is empty or cannot be transformed.
    suspend fun claimNode(requestData: VallaToRequestData): List<NodeApiModel> {
        try {
            return networkClient.request<VallaToResponseApiModel>(
            Method.Post,
            path = HttpEndpoints.FallbackPath("nodes"),
                body = requestData
            ).value.claimed
        } catch (e: SerializationException) {
            // Only this end-of-input message, meaning the body held no JSON object, triggers the
            // fallback; any other serialization error is rethrown to the caller.
            if (e.message?.contains("Expected start of the object '{', but had 'EOF' instead") == true) {
                return nodes()
            } else throw e
        } catch (e: NoTransformationFoundException) {
            // Here the caller receives the full node list from nodes(), not only the nodes this
            // claim returned.
            return nodes()
        }
    }

    suspend fun delete(nodeId: String) {
        // Same path as details but with DELETE; the Unit result carries no data and is dropped.
        networkClient.request<Unit>(
            Method.Delete,
            path = HttpEndpoints.FallbackPath("nodes/{nodeId}"),
            pathParams = PathParameters("nodeId" to nodeId)
        ).value
    }

    /**
     * The response body is decoded directly as a single NodeApiModel, with no wrapper object.
     */
    suspend fun details(nodeId: String): NodeApiModel {
        return networkClient.request<NodeApiModel>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("nodes/{nodeId}"),
            pathParams = PathParameters("nodeId" to nodeId)
        ).value
    }

    /**
     * The wanConfiguration path takes no node id, so this reads one configuration rather than one
     * per node.
     */
    suspend fun nodeConfiguration(): NodeConfigurationApiModel {
        return networkClient.request<NodeConfigurationApiModel>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("wanConfiguration")
        ).value
    }

    suspend fun nodes(): List<NodeApiModel> {
        // The decoded root object is unwrapped to its nodes list, which is also what claimNode
        // returns on fallback.
        return networkClient.request<NodesRootApiModel>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("nodes")
        ).value.nodes
    }

    suspend fun rename(renameRequest: NodeRenameRequest): NodeApiModel {
        // The request's nodeId fills the path, the injected mapper turns the whole request into
        // the body, and the server's updated node is returned.
        return networkClient.request<NodeApiModel>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("nodes/{nodeId}"),
            pathParams = PathParameters("nodeId" to renameRequest.nodeId),
            body = nodeRenameRequestDataToApiMapper.map(renameRequest)
        ).value
    }

    /**
     * Sets the node's LED mode (locate blinks it); the node id goes into the path, the mode is the
     * body.
     */
    suspend fun updateNodeBlinking(model: NodeBlinkingApiModel) {
        networkClient.request<Unit>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("nodes/{nodeId}/ledMode"),
            pathParams = PathParameters("nodeId" to model.nodeId),
            body = model.mode
        ).value
    }

    suspend fun updateBleMode(model: BleModeApiModel) {
        // No node id appears in the path, and the whole model is sent as the body, unlike
        // updateNodeBlinking, which sends only the mode.
        networkClient.request<Unit>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("bleMode"),
            body = model
        ).value
    }
}

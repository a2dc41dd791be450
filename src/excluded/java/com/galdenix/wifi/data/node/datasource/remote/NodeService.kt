package com.galdenix.wifi.data.node.datasource.remote

import com.galdenix.source.network.NetworkClient
import com.galdenix.common.data.node.model.BlePairingPinRequest
import com.galdenix.common.data.node.model.NodeBlePairingPinResponseApiModel
import com.galdenix.common.data.node.model.NodeRenameRequest
import com.galdenix.common.data.node.model.NodesRootApiModel
import com.galdenix.common.data.vallato.model.VallaToRequestData
import com.galdenix.common.data.vallato.model.VallaToResponseApiModel
import com.galdenix.wifi.data.node.model.AllNodesDetailsApiModel
import com.galdenix.wifi.data.node.model.BleModeApiModel
import com.galdenix.wifi.data.node.model.BuyNodeUrlApiModel
import com.galdenix.wifi.data.node.model.BuyNodeUrlRequestData
import com.galdenix.wifi.data.node.model.NodeApiModel
import com.galdenix.wifi.data.node.model.NodeConfigurationApiModel
import endpoint.ApiEndpoint
import io.ktor.client.call.NoTransformationFoundException
import kotlinx.serialization.SerializationException
import mapper.NodeRenameRequestDataToApiMapper
import request.PathParameters
import request.QueryParameters

class NodeService(
    private val networkClient: NetworkClient,
    private val nodeRenameRequestDataToApiMapper: NodeRenameRequestDataToApiMapper
) {
    suspend fun allNodesDetails(): AllNodesDetailsApiModel {
        // The filters value asks for nodes, devices and the force graph in one call; dropping an
        // entry leaves the matching part of the model unfilled.
        return networkClient.GET<AllNodesDetailsApiModel>(
            basePath = ApiEndpoint.Standard("appFacade/home"),
            queryParameters = QueryParameters("filters" to "nodes,devices,teldavio")
        )
    }

    suspend fun blePairingPin(
        blePairingPinRequest: BlePairingPinRequest
    ): NodeBlePairingPinResponseApiModel {
        // The token travels as a query parameter, not as a header.
        return networkClient.GET<NodeBlePairingPinResponseApiModel>(
            basePath = ApiEndpoint.Standard("nodes/{nodeId}/blePairingPin"),
            pathParameters = PathParameters("nodeId" to blePairingPinRequest.nodeId),
            queryParameters = QueryParameters("token" to blePairingPinRequest.token)
        )
    }

    /**
     * A non-null token replaces the session access token for this call only; null leaves the
     * default authorisation in place.
     */
    suspend fun buyNodeUrl(requestData: BuyNodeUrlRequestData, token: String?): BuyNodeUrlApiModel {
        return networkClient.GET<BuyNodeUrlApiModel>(
            basePath = ApiEndpoint.OAuth("oauth/authorize"),
            queryParameters = QueryParameters(
                "redirect_uri" to requestData.redirectUri,
                "client_id" to requestData.clientId,
                "response_type" to requestData.responseType,
                "format" to requestData.format,
                "state" to requestData.state,
                "scope" to requestData.scope
            ),
            overrideAccessToken = token
        )
    }

    // Falls back to fetching the node list when the claim response is empty or cannot be transformed.
    suspend fun claimNode(requestData: VallaToRequestData): List<NodeApiModel> {
        // The returned list comes from the claim response when it parses, otherwise from a second
        // GET of all nodes, so callers may receive every node rather than only the claimed ones.
        try {
            return networkClient.POST<VallaToResponseApiModel>(
                basePath = ApiEndpoint.Standard("nodes"),
                requestBody = requestData
            ).nodes
        } catch (e: SerializationException) {
            // Only the serializer's exact message for an empty body counts as "no claim payload";
            // any other parse failure is rethrown, so changing the serializer or its wording turns
            // empty responses into errors.
            if (e.message?.contains("Expected start of the object '{', but had 'EOF' instead") == true) {
                return nodes()
            } else throw e
        } catch (e: NoTransformationFoundException) {
            // The response could not be transformed into the claim model, so the claim result is
            // taken from a fresh node list; the claimed node is expected to appear there.
            return nodes()
        }
    }

    /**
     * Unit means any response body is ignored; only failures surface as exceptions.
     */
    suspend fun delete(nodeId: String) {
        networkClient.DELETE<Unit>(
            basePath = ApiEndpoint.Standard("nodes/{nodeId}"),
            pathParameters = PathParameters("nodeId" to nodeId)
        )
    }

    suspend fun details(nodeId: String): NodeApiModel {
        return networkClient.GET<NodeApiModel>(
            basePath = ApiEndpoint.Standard("nodes/{nodeId}"),
            pathParameters = PathParameters("nodeId" to nodeId)
        )
    }

    suspend fun nodeConfiguration(): NodeConfigurationApiModel {
        return networkClient.GET<NodeConfigurationApiModel>(
            basePath = ApiEndpoint.Standard("wanConfiguration")
        )
    }

    suspend fun nodes(): List<NodeApiModel> {
        return networkClient.GET<NodesRootApiModel>(
            basePath = ApiEndpoint.Standard("nodes")
        ).nodes
    }

    suspend fun rename(renameRequest: NodeRenameRequest): NodeApiModel {
        // The body is built by the mapper, while the node id from the same request goes into the
        // path.
        return networkClient.PUT<NodeApiModel>(
            basePath = ApiEndpoint.Standard("nodes/{nodeId}"),
            pathParameters = PathParameters("nodeId" to renameRequest.nodeId),
            requestBody = nodeRenameRequestDataToApiMapper.map(renameRequest)
        )
    }

    suspend fun updateBleMode(model: BleModeApiModel) {
        networkClient.PUT<Unit>(
            basePath = ApiEndpoint.Standard("bleMode"),
            requestBody = model
        )
    }
}

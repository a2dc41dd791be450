/*
 * Implements the node data source against the remote node service. Each operation maps a request
 * through an injected mapper, calls the service, and maps the response back into a data or domain
 * model. Claim, delete and rename then refresh the cached node source, and delete and rename also
 * refresh the TeldaVio source, so later reads through getNodesFromFlow see the change. Reads come
 * either straight from the service or from the first emission of the cached node flow. Errors are
 * translated in three places: a 404 on details becomes a not-found exception, claim errors become
 * a failure result, and a missing connection makes the online check false.
 */
package com.galdenix.wifi.data.node.datasource.remote

import app.mapping10.ProtoToModelMapper
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.device.model.ConnectionStateApiModel
import com.galdenix.wifi.data.node.NodeNotFoundDataException
import com.galdenix.wifi.data.node.model.BleModeRequestDataModel
import com.galdenix.wifi.data.node.model.NodeDataModel
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import app.topology4.TeldaVioDataSource2 as TeldaVioDataSource
import kotlinx.coroutines.flow.first
import mapperext.mapToApiModel
import mapperext.toDataModels
import app.node.NodeBlePairingPinRequestDataModel as BlePairingPinDomainRequest
import app.node.NodeBlinkingRequestDataModel as NodeBlinkingDomainRequest
import nodeactionmapper.NodeBlePairingPinApiToDataMapper
import nodeactionmapper.NodeBlePairingPinDataToApiMapper
import nodeactionmapper.NodeBlinkingDataToApiMapper
import com.galdenix.common.data.vallato.model.VallaToRequestData as VallaToDomainRequest
import nodedatasource.NodeDataSource
import wifi.node.mapping.NodeModelMapper
import app.node.mapper2.BleModeRequestToApiMapper
import app.node.mapper2.NodeApiErrorToDomainMapper
import app.node.mapper2.NodeApiToDataMapper
import app.node.mapper2.NodeConfigurationApiToDataMapper
import app.node.mapper2.NodeSummaryStateMapper
import app.node.mapper2.StateDataMapper
import com.galdenix.wifi.data.node.model.BuyNodeUrlRequestDataModel as AddPodsUrlData
import node.model.NodeResult as NodeClaimDomainModel
import node.model.NodeConfigurationDataModel as NodeConfigurationDomainModel
import node.model.NodeRenameRequestDataModel as RenameNodeRequest
import nodesource.NodeSource

/**
 * Field names do not always match their mapper types; for example,
 * buyNodeUrlRequestDataToApiMapper is a NodeSummaryStateMapper, so check the declared type before
 * swapping one.
 */
class NodeRemoteDataSource(
    private val nodeService: NodeService,
    private val nodeSource: NodeSource,
    private val teldaVioSource: TeldaVioDataSource,
    private val nodeToNodeDetailsMapper: NodeModelMapper,
    private val nodeBlinkingDataToApiMapper: NodeBlinkingDataToApiMapper,
    private val nodeApiToDataModelMapper: NodeApiToDataMapper,
    private val nodeBlePairingPinDataToApiMapper: NodeBlePairingPinDataToApiMapper,
    private val nodeBlePairingPinApiToDataMapper: NodeBlePairingPinApiToDataMapper,
    private val vallaToRequestDataToApiMapper: ProtoToModelMapper,
    private val apiErrorToClaimFailureMapper: NodeApiErrorToDomainMapper,
    private val nodeConfigurationApiToDataModelMapper: NodeConfigurationApiToDataMapper,
    private val buyNodeUrlRequestDataToApiMapper: NodeSummaryStateMapper,
    private val buyNodeUrlApiToDataModelMapper: StateDataMapper,
    private val bleModeDataToApiMapper: BleModeRequestToApiMapper,
) : NodeDataSource {

    /**
     * Details pass through two mappers: the API response becomes a node data model, which is then
     * turned into the details model.
     */
    override suspend fun getNodeDetails(nodeId: String): NodeDetailsDataModel = try {
        nodeService.details(nodeId)
            .let(nodeApiToDataModelMapper::map)
            .let(nodeToNodeDetailsMapper::invoke)
    } catch (ex: ErrorResponseApiException) {
        // Only status 404 becomes NodeNotFoundDataException, which is built with the original
        // exception. Any other status is rethrown unchanged, and other exception types are not
        // caught here.
        throw if (ex.code == 404) NodeNotFoundDataException(ex) else ex
    }

    override suspend fun updateBleMode(bleModeData: BleModeRequestDataModel) {
        nodeService.updateBleMode(
            bleModeDataToApiMapper.toApiModel(bleModeData)
        )
    }

    /**
     * Queries the service directly rather than the cache, so the answer reflects the cloud's
     * current connection states.
     */
    override suspend fun hasOnlineNode(): Boolean = try {
        val nodes = nodeService.nodes()
        // True as soon as one node is CONNECTED; an empty list gives false.
        nodes.any { it.connectionState == ConnectionStateApiModel.CONNECTED }
    } catch (ex: NoInternetConnectionDomainException) {
        // Only a missing connection is turned into false; other errors propagate to the caller.
        false
    }

    override suspend fun claimNode(claimRequestData: VallaToDomainRequest): NodeClaimDomainModel = try {
        val apiRequestModel = claimRequestData.mapToApiModel(vallaToRequestDataToApiMapper)
        val nodes = nodeService
            .claimNode(apiRequestModel)
            .toDataModels(nodeApiToDataModelMapper)
        // nodeId is the request's serial number rather than an id from the response, and allNodes
        // holds the ids of every node the claim call returned.
        NodeClaimDomainModel.Success(
            nodeId = claimRequestData.serialNumber,
            allNodes = nodes.map { it.id }
        ).also {
            // The cached nodes are refreshed only after a successful claim
            nodeSource.refresh()
        }
    } catch (ex: ErrorResponseApiException) {
        // Any ErrorResponseApiException becomes a failure result built from the serial number and
        // the error, so these failures return a value instead of throwing. The cache refresh is
        // skipped on this path.
        apiErrorToClaimFailureMapper.map(
            NodeApiErrorToDomainMapper.MapperInput(
                nodeId = claimRequestData.serialNumber,
                apiError = ex
            )
        )
    }

    /**
     * The response is paired with the request's nodeId before mapping back, because the pin
     * mapper's input needs both.
     */
    override suspend fun getBlePairingPin(model: BlePairingPinDomainRequest) =
        nodeBlePairingPinDataToApiMapper.toApiModel(model).let { apiModel ->
            nodeService.blePairingPin(apiModel)
        }.let { apiModel ->
            NodeBlePairingPinApiToDataMapper.Input(
                data = apiModel,
                nodeId = model.nodeId
            )
        }.let(nodeBlePairingPinApiToDataMapper::map)

    override suspend fun getNodeConfiguration(): NodeConfigurationDomainModel =
        nodeService.nodeConfiguration()
            .let(nodeConfigurationApiToDataModelMapper::map)

    override suspend fun deleteNode(nodeId: String) {
        nodeService.delete(nodeId)
        // Both refreshes run only after the delete call returns; if the delete throws, neither
        // cache is refreshed.
        nodeSource.refresh()
        teldaVioSource.refresh()
    }

    /**
     * Both list getters read from the cache through getNodesFromFlow, unlike getRemoteNodes, which
     * calls the service.
     */
    override suspend fun getAllNodeDetails(): List<NodeDetailsDataModel> = getNodesFromFlow()

    override suspend fun getNodeDetailsList(): List<NodeDetailsDataModel> = getNodesFromFlow()

    /**
     * Takes only the first emission of the cached flow; a null emission yields an empty list.
     */
    override suspend fun getNodesFromFlow(): List<NodeDetailsDataModel> =
        nodeSource.get().first().orEmpty().toList()

    /**
     * The request is mapped to its API form and sent, and nothing is returned.
     */
    override suspend fun updateNodeBlinking(request: NodeBlinkingDomainRequest) {
        val apiRequestModel = nodeBlinkingDataToApiMapper.toApiModel(request)
        nodeService.updateNodeBlinking(apiRequestModel)
    }

    /**
     * The nodeId is passed beside the mapped request body rather than inside it.
     */
    override suspend fun buyNodeUrl(addPodsUrlData: AddPodsUrlData, nodeId: String) =
        buyNodeUrlRequestDataToApiMapper.toApiModel(addPodsUrlData).let { apiModel ->
            nodeService.buyNodeUrl(apiModel, nodeId)
        }.let(buyNodeUrlApiToDataModelMapper::map)

    /**
     * Calls the service on every use instead of reading the cache; setName relies on this live
     * list to find the gateway.
     */
    override suspend fun getRemoteNodes(): List<NodeDetailsDataModel> =
        nodeService
            .nodes()
            .map { apiNode -> nodeApiToDataModelMapper.map(apiNode) }
            .map(nodeToNodeDetailsMapper::invoke)

    /**
     * The request is sent to the service as it is, without a request mapper; only the response is
     * mapped.
     */
    override suspend fun renameNode(data: RenameNodeRequest): NodeDataModel = data
        .let { renameNodeRequest ->
            nodeService.rename(renameNodeRequest)
        }.let { apiNodeModel ->
            nodeApiToDataModelMapper.map(apiNodeModel)
        }.also {
            // Runs after mapping, so the caches refresh only when both the rename and the mapping
            // succeed.
            nodeSource.refresh()
            teldaVioSource.refresh()
        }

    /**
     * Names the location's gateway: the first gateway node in the cloud's list is renamed; nothing
     * happens when no node is a gateway.
     */
    override suspend fun setName(name: String) {
        // renameNode also refreshes both caches, so naming the gateway updates the cached list as
        // well.
        getRemoteNodes().firstOrNull { it.isGateway }?.let { gateway ->
            renameNode(RenameNodeRequest(nodeId = gateway.id, nodeName = name))
        }
    }
}

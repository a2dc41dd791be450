/*
 * Exposes the node list, per-node details, node actions and a store URL to the domain layer,
 * drawing on a remote node source and converting each request and response through injected
 * mappers. Node detail queries pair each node's remote details with one shared network access list
 * and a one-time snapshot of several other sources. Some calls pass their errors through a domain
 * exception mapper or a local conversion, while the rest let errors propagate unchanged. The store
 * URL comes either straight from cloud configuration or from a remote call signed with an
 * authorization header.
 */
package com.galdenix.wifi.data.node.repository

import cloudconfig.CloudConfigurationAccessor
import app.tracking.FeatureKey
import cloudconfigkey.BuyNodeUrlFromConfig
import cloudconfigkey.UseBuyNodeUrlFromConfig
import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import com.galdenix.common.domain.base.extension.combine
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.exception.ErrorResponseDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import com.galdenix.wifi.domain.node.repository.model.BleModeRequestDomainModel
import devicesource.DeviceSource
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider as FeatureStateProvider
import security.NorviZoResolver
import app.topology4.TeldaVioDataSource2 as TeldaVioSource
import freezesource.SyraVoSource
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import networkaccessrepository.NetworkAccessRepository
import app.networkaccess.mapping.NetworkAccessIdDomainToDataModelMapper
import node.request.NodeBlinkingRequest as NodeBlinkingRequestDomainModel
import app.mapping10.ModelToProtoMapper as VallaToRequestDomainToDataModelMapper
import app.node.mapper2.BleModeRequestToDomainMapper as BleModeRequestDomainToDataMapper
import app.node.mapper2.AuthUrlBuilder as BuyNodeUrlDataMapper
import nodemapper.BuyNodeUrlRequestMapper
import app.node.mapper2.ExceptionToDomainExceptionMapper
import app.node.mapper2.NodeConfigurationDataToDomainMapper
import app.node.mapper2.NodeDetailsToDomainMapper as NodeDetailsDataToDomainMapper
import app.node.mapper2.NodeSummaryToDomainMapper as NodeDetailsToNodeMapper
import app.node.domain.NodeConfiguration
import app.node.domain.NodeDetailsDomainModel
import app.node.domain.NodeDomainModel
import nodemapper.NodeBlePairingPinDataToDomainModelMapper
import nodemapper.NodeBlePairingPinRequestDomainToDataModelMapper
import nodemapper.NodeBlinkingDomainToDataModelMapper
import nodemapper.NodeDataToDomainMapper
import nodemapper.NodeRenameRequestDomainToDataModelMapper
import nodedatasource.NodeDataSource as NodeRemoteSource
import domain.rename.NodeRenameRequestDomainModel
import repository.BuyNodeRepository
import nodes.NodeRepository
import personsource.PersonSource
import freezerepository.SyraVoRepository as FreezeScheduleRepository
import network.thisdevice.SystemNetworkDataSource as SystemNetworkSource
import app.auth3.BasicAuthHeaderProvider as NodeBuyUrlAuthTokenMapper

class NodeDataRepository(
    private val networkAccessRepository: NetworkAccessRepository,
    private val scheduleRepository: FreezeScheduleRepository,
    private val nodeRemoteSource: NodeRemoteSource,
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource,
    private val teldaVioSource: TeldaVioSource,
    private val syraVoSource: SyraVoSource,
    private val systemNetworkSource: SystemNetworkSource,
    private val featureStateSource: FeatureStateProvider,
    private val nodeDataToDomainMapper: NodeDataToDomainMapper,
    private val nodeDetailsToNodeMapper: NodeDetailsToNodeMapper,
    private val nodeDetailsDataToDomainMapper: NodeDetailsDataToDomainMapper,
    private val nodeBlinkingDomainToDataModelMapper: NodeBlinkingDomainToDataModelMapper,
    private val nodeRenameRequestDomainToDataMapper: NodeRenameRequestDomainToDataModelMapper,
    nodeBlePairingPinRequestDomainToDataMapper: NodeBlePairingPinRequestDomainToDataModelMapper,
    nodeBlePairingPinDataToDomainMapper: NodeBlePairingPinDataToDomainModelMapper,
    private val networkAccessDetailsDomainToDataModelMapper: NetworkAccessIdDomainToDataModelMapper,
    vallaToRequestDomainToDataMapper: VallaToRequestDomainToDataModelMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val nodeConfigurationDataToDomainMapper: NodeConfigurationDataToDomainMapper,
    private val webStoreUrlAuthTokenMapper: NodeBuyUrlAuthTokenMapper,
    private val buyNodeUrlRequestMapper: BuyNodeUrlRequestMapper,
    private val buyNodeUrlMapper: BuyNodeUrlDataMapper,
    private val bleModeDomainToDataMapper: BleModeRequestDomainToDataMapper,
    private val nodeExceptionToDomainMapper: ExceptionToDomainExceptionMapper
) : NodeRepository, BuyNodeRepository {

    // Fetches the list again on every call. `all` is true on an empty list, so a location that
    // reports no nodes counts as offline.
    override suspend fun isNetworkOffline(): Boolean {
        return nodes().all { node -> node.connectionStrength == ConnectionStrengthType.NOT_CONNECTED }
    }

    // There is no try here, so remote failures reach the caller as raw exceptions rather than
    // domain exceptions.
    override suspend fun nodes(): List<NodeDomainModel> {
        return nodeRemoteSource.getRemoteNodes()
            .map { nodeData ->
                nodeDetailsToNodeMapper.toDomain(nodeData)
            }
    }

    override suspend fun updateNodeBlinking(nodeBlinkingRequestDomainModel: NodeBlinkingRequestDomainModel) {
        // The mapping to data form sits inside the try, so a failure in the mapper is also
        // converted by the exception mapper.
        try {
            nodeRemoteSource.updateNodeBlinking(nodeBlinkingDomainToDataModelMapper.toData(nodeBlinkingRequestDomainModel))
        } catch (e: Exception) {
            throw nodeExceptionToDomainMapper.toDomain(e)
        }
    }

    // Both the request mapping and the response mapping run inside the try, so any failure from
    // either one, or from the remote rename, comes out as the mapped domain exception.
    override suspend fun rename(renameRequest: NodeRenameRequestDomainModel): NodeDomainModel {
        try {
            val request = nodeRenameRequestDomainToDataMapper.toData(renameRequest)
            return nodeDataToDomainMapper.toDomain(nodeRemoteSource.renameNode(request))
        } catch (e: Exception) {
            throw nodeExceptionToDomainMapper.toDomain(e)
        }
    }

    override suspend fun setBleMode() {
        // Always sends the ON mode; there is no way to switch it off here. Errors from the remote
        // call are not mapped.
        val request = bleModeDomainToDataMapper.toData(BleModeRequestDomainModel.ON)
        nodeRemoteSource.updateBleMode(request)
    }

    override suspend fun setName(name: String) {
        nodeRemoteSource.setName(name)
    }

    override suspend fun buyNodeUrl(): String {
        // When the config flag is true, the configured string is returned as is and no network
        // call is made. Otherwise the header, the request and the remote response are built in
        // that order, and the final URL is derived from the response.
        return if (cloudConfigurationAccessor.getBoolean(UseBuyNodeUrlFromConfig)) {
            cloudConfigurationAccessor.getString(BuyNodeUrlFromConfig)
        } else {
            val token = webStoreUrlAuthTokenMapper.buildAuthorizationHeader()
            val request = buyNodeUrlRequestMapper.getAddPodsUrl()
            val response = nodeRemoteSource.buyNodeUrl(request, token)
            buyNodeUrlMapper.buildAuthUrl(response)
        }
    }

    // Builds one node's domain details. `first()` returns the first value the combined flow emits,
    // so the call suspends until every combined source has produced a value.
    private suspend fun fetchNodeDetails(
        nodeDetailsData: NodeDetailsDataModel,
        networkDetails: List<NetworkAccessData>
    ): NodeDetailsDomainModel {
        // Each of these sources is read anew for every node, because `nodesDetails` calls this
        // function once per node.
        val devices = deviceSource.get()
        val people = personSource.getPeople()
        val teldaVio = teldaVioSource.get()
        val syraVo = syraVoSource.get()
        val ipAddress = systemNetworkSource.getLocalIp()
        val states = featureStateSource.fetchStates(NorviZoResolver)
        return combine(
            devices,
            people,
            teldaVio,
            syraVo,
            flowOf(ipAddress),
            flowOf(states)
        ) { localDevices, localPeople, localTeldaVio, localSchedule, localIp, capabilityState ->
            val isPeopleCapable = FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(capabilityState)
            val isResidentialGateway = nodeDetailsData.isResidentialGateway
            val isGateway = nodeDetailsData.isGateway
            // All three removal flags are read on every emission, even though only one of them is
            // used for a given node.
            val supportsResidentialGateway =
                cloudConfigurationAccessor.getBoolean(RemoveResidentialGatewayEnabledFlag)
            val supportsGateway =
                cloudConfigurationAccessor.getBoolean(RemoveGatewayEnabledFlag)
            val supportsPod =
                cloudConfigurationAccessor.getBoolean(RemovePodEnabledFlag)

            // The removal flag that applies depends on the node's role
            val supportsNodeRemoval = if (isResidentialGateway) {
                supportsResidentialGateway
            } else if (isGateway) {
                supportsGateway
            } else {
                supportsPod
            }
            val isRemovalEnabled = supportsNodeRemoval
            // The MapperInput arguments are positional, so their order must match the constructor
            // of that input type.
            nodeDetailsDataToDomainMapper.toDomain(
                NodeDetailsDataToDomainMapper.MapperInput(
                    nodeDetailsData,
                    networkDetails,
                    localIp,
                    localPeople,
                    localDevices,
                    localTeldaVio,
                    localSchedule,
                    isPeopleCapable,
                    isRemovalEnabled
                )
            )
        }.first()
    }

    override suspend fun gatewayNode(): NodeDomainModel? {
        // Unlike `nodes()`, this call converts failures through `toThrowable`. It returns the
        // first gateway in list order, and null when the list is empty or holds no gateway.
        return try {
            val nodes = nodeRemoteSource.getRemoteNodes()
            val gatewayNode = nodes.firstOrNull { it.isGateway }
            gatewayNode?.let { nodeDetailsToNodeMapper.toDomain(it) }
        } catch (e: Exception) {
            throw e.toThrowable()
        }
    }

    override suspend fun nodeConfiguration(): NodeConfiguration {
        // The remote call and the mapping run without any exception conversion.
        return nodeConfigurationDataToDomainMapper.toDomain(nodeRemoteSource.getNodeConfiguration())
    }

    // These feature keys are read in `fetchNodeDetails` to decide whether removal is enabled,
    // based on the node's role.
    object RemoveGatewayEnabledFlag : FeatureKey("remove_gateway_enabled")

    object RemoveResidentialGatewayEnabledFlag :
        FeatureKey("remove_residential_gateway_enabled")

    object RemovePodEnabledFlag : FeatureKey("remove_pod_enabled")

    override suspend fun nodesDetails(): List<NodeDetailsDomainModel> {
        /**
         * The network access list is loaded once, cache first, and shared by every node. It is
         * fetched even when the node list turns out to be empty.
         */
        val networkAccessData = networkAccessRepository.getAllNetworkAccessDetails(CachePolicy.CACHE_ELSE_NETWORK)
            .map { networkAccessDetailsDomainToDataModelMapper.map(it) }
        val nodeDetailsData = nodeRemoteSource.getAllNodeDetails()
        /**
         * The nodes are processed one after another inside `map`. With three nodes, every local
         * source is read three times, and the results keep the remote order.
         */
        return nodeDetailsData.map { nodeDetailsDataModel ->
            fetchNodeDetails(
                nodeDetailsDataModel,
                networkAccessData
            )
        }
    }

    /** Removes the pod from the location in the cloud. */
    override suspend fun deleteNode(nodeId: String) {
        // Errors from the remote delete propagate without conversion.
        nodeRemoteSource.deleteNode(nodeId)
    }

    // An IOException becomes a NoInternetConnectionDomainException that wraps it. An existing
    // NoInternetConnectionDomainException is wrapped again in a new one. An
    // ErrorResponseApiException keeps its `code` as the domain error code, and any other exception
    // becomes an UnknownDomainException.
    private fun Exception.toThrowable(): Throwable {
        return when (this) {
            is NoInternetConnectionDomainException,
            is IOException -> NoInternetConnectionDomainException(this)

            is ErrorResponseApiException -> ErrorResponseDomainException(
                throwable = this,
                errorCode = this.code
            )

            else -> UnknownDomainException(this)
        }
    }
}

/*
 * Builds a flow of domain details for one node by joining device, person, TeldaVio, network
 * access, SyraVo, local IP and feature state data with a fresh lookup of the node itself. For each
 * set of joined values, three cloud configuration flags decide whether this kind of node may be
 * removed. Everything then goes through one mapper that produces the domain model. A missing node
 * is reported as the domain not-found exception instead of the data one.
 */
package com.galdenix.wifi.data.node.repository

import cloudconfig.CloudConfigurationAccessor
import app.tracking.FeatureKey
import com.galdenix.common.domain.base.extension.combine
import com.galdenix.wifi.data.node.NodeNotFoundDataException
import com.galdenix.wifi.domain.node.exception.NodeNotFoundDomainException
import devicesource.DeviceSource
import app.node.domain.NodeDetailsDomainModel
import security.NorviZoResolver
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider
import freezesource.SyraVoSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.node.mapper2.NodeDetailsToDomainMapper
import networkaccess.NetworkAccessSource
import nodedatasource.NodeDataSource
import personsource.PersonSource
import app.remote.api.NodeDetailsRepository
import network.thisdevice.SystemNetworkDataSource
import app.topology4.TeldaVioDataSource2 as TeldaVioDataSource

class NodeDetailsDataRepository(
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource,
    private val teldaVioSource: TeldaVioDataSource,
    private val networkAccessSource: NetworkAccessSource,
    private val syraVoSource: SyraVoSource,
    private val systemNetworkSource: SystemNetworkDataSource,
    private val nodeRemoteSource: NodeDataSource,
    private val featureStateSource: StateProvider,
    private val nodeDetailsDataToDomainMapper: NodeDetailsToDomainMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) :
    NodeDetailsRepository {

    override suspend fun queryByKey(key: String): Flow<NodeDetailsDomainModel> {
        return try {
            val allDevicesFlow = deviceSource.get()
            val allPersonsFlow = personSource.getPeople()
            val teldaVioFlow = teldaVioSource.get()
            val networkAccessFlow = networkAccessSource.get()
            val schedulesFlow = syraVoSource.get()
            // getLocalIp and fetchStates are called once, when queryByKey runs, and each result is
            // wrapped in a single-value flow. Later changes to the local IP or to feature states
            // therefore never reach this flow.
            val ipAddressFlow = flowOf(systemNetworkSource.getLocalIp())
            val featureStateFlow = flowOf(featureStateSource.fetchStates(NorviZoResolver))
            combine(
                allDevicesFlow,
                allPersonsFlow,
                teldaVioFlow,
                networkAccessFlow,
                schedulesFlow,
                ipAddressFlow,
                featureStateFlow
            ) { allDevices, allPersons, teldaVio, networkAccesses, schedules, ipAddress, featureState ->
                val nodeDetails = try {
                    // The key is used as the node id, and the lookup sits inside the transform, so
                    // each run of the transform fetches the node again rather than reusing an
                    // earlier result.
                    nodeRemoteSource.getNodeDetails(nodeId = key)
                } catch (ex: NodeNotFoundDataException) {
                    // Translating here keeps the data-layer exception out of what callers of the
                    // domain flow see.
                    throw NodeNotFoundDomainException(ex)
                }
                val arePeopleAvailable = featureState is FeatureCapabilityState.Disabled
                val isResidentialGateway = nodeDetails.isResidentialGateway
                val isGateway = nodeDetails.isGateway
                // All three flags are read on every run of the transform, so a changed cloud value
                // takes effect with the next combined emission.
                val isResidentialGatewayEnabled =
                    cloudConfigurationAccessor.getBoolean(RemoveResidentialGatewayEnabledFlag)
                val isGatewayEnabled = cloudConfigurationAccessor.getBoolean(RemoveGatewayEnabledFlag)
                val isPodEnabled = cloudConfigurationAccessor.getBoolean(RemovePodEnabledFlag)
                // The residential gateway check comes first, so a node that is both wins on its
                // flag. For example, with isResidentialGateway true, isGateway true and
                // remove_residential_gateway_enabled false, the result is false even when
                // remove_gateway_enabled is true. A node that is neither uses remove_pod_enabled.
                val canNodeBeRemoved = when {
                    isResidentialGateway -> isResidentialGatewayEnabled
                    isGateway -> isGatewayEnabled
                    else -> isPodEnabled
                }
                val mappedData = nodeDetailsDataToDomainMapper.map(
                    input = NodeDetailsToDomainMapper.MapperInput(
                        nodeDetails = nodeDetails,
                        networkDetails = networkAccesses,
                        ipAddress = ipAddress,
                        people = allPersons,
                        devices = allDevices,
                        teldaVio = teldaVio,
                        syraVo = schedules,
                        isPeopleCapable = arePeopleAvailable,
                        supportsNodeRemoval = canNodeBeRemoved
                    )
                )
                mappedData
            }
        } catch (ex: NodeNotFoundDataException) {
            // Covers a not-found raised while the source flows are being obtained, using the same
            // translation as inside the transform.
            throw NodeNotFoundDomainException(ex)
        }
    }

    /**
     * Each key is read as a boolean through the cloud configuration accessor and gates removal for
     * one node kind in queryByKey.
     */
    object RemoveGatewayEnabledFlag : FeatureKey("remove_gateway_enabled")
    object RemovePodEnabledFlag : FeatureKey("remove_pod_enabled")
    object RemoveResidentialGatewayEnabledFlag : FeatureKey("remove_residential_gateway_enabled")

}

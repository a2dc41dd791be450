/*
 * Merges people, network-access and syraVoSource flows with node details and feature states
 * fetched once, mapping each combined emission to a connected-devices domain model. The local IP
 * is read at each emission, and a missing node in the data layer is rethrown as the domain
 * not-found exception.
 */
package com.galdenix.wifi.data.node.repository

import com.galdenix.wifi.data.node.NodeNotFoundDataException
import com.galdenix.wifi.domain.node.exception.NodeNotFoundDomainException
import security.NorviZoResolver
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider
import freezesource.SyraVoSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import networkaccess.NetworkAccessSource
import app.node.domain.NodeConnectedDevicesDomainModel
import node.model.NodeInputData
import app.node.mapper2.NodeDataToDomainMapper
import nodedatasource.NodeDataSource
import app.remote.api.NodeConnectedDevicesRepository
import personsource.PersonSource
import network.thisdevice.SystemNetworkDataSource

class NodeConnectedDevicesDataRepository(
    private val personSource: PersonSource,
    private val networkAccessSource: NetworkAccessSource,
    private val syraVoSource: SyraVoSource,
    private val systemNetworkSource: SystemNetworkDataSource,
    private val nodeRemoteSource: NodeDataSource,
    private val featureStateSource: StateProvider,
    private val nodeConnectedDevicesDataToDomainMapper: NodeDataToDomainMapper
) : NodeConnectedDevicesRepository {

    /**
     * Node details and feature states are fetched eagerly, before combine is built, and wrapped in
     * single-value flows, so later emissions come only from the first three sources.
     */
    override suspend fun getNodeConnectedDevices(locationId: String): Flow<NodeConnectedDevicesDomainModel> {
        // The catch only sees the eager getNodeDetails and fetchStates calls; exceptions thrown
        // while the returned flow is collected pass through unchanged.
        return try {
            // combine emits nothing until all five flows have emitted once, then maps again on
            // every new value from any of them.
            combine(
                personSource.getPeople(),
                networkAccessSource.get(),
                syraVoSource.get(),
                flowOf(nodeRemoteSource.getNodeDetails(locationId)),
                flowOf(
                    featureStateSource.fetchStates(
                        NorviZoResolver
                    )
                )
            ) { personList, networkModelList, syraVoModelList, nodeModel, state ->
                nodeConnectedDevicesDataToDomainMapper.toDomain(
                    NodeInputData(
                        nodeDetails = nodeModel,
                        networkAccessIds = networkModelList,
                        currentIpAddress = systemNetworkSource.getLocalIp(),
                        people = personList,
                        freezeSchedules = syraVoModelList,
                        isPeopleCapable = FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(state)
                    )
                )
            }
        } catch (exception: NodeNotFoundDataException) {
            // Wrapping keeps the data-layer exception attached as the cause.
            throw NodeNotFoundDomainException(exception)
        }
    }
}

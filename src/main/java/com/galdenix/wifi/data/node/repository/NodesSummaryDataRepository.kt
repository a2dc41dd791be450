/*
 * Builds a stream of node summaries by joining node, person, device and network optimization flows
 * with one-time feature state and LTE state snapshots, then turning each joined set into a domain
 * model through NodeDetailsToNodesSummaryDataToDomainMapper. The upsell capability flag comes from
 * the feature states via FeatureCapabilityState.LegacyCapabilityChecker.
 */
package com.galdenix.wifi.data.node.repository

import com.galdenix.common.domain.base.extension.combine
import devicesource.DeviceSource
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.speedtest5.LteRemoteSource
import app.node.domain.NodesSummaryDomainModel
import app.node.mapper2.NodeDetailsToNodesSummaryDataToDomainMapper
import app.remote.api.NodesSummaryRepository
import nodesource.NodeSource
import nodesource.NetworkOptimizationSource
import security.NorviZoResolver
import personsource.PersonSource

class NodesSummaryDataRepository(
    private val nodeSource: NodeSource,
    private val lteRemoteSource: LteRemoteSource,
    private val personSource: PersonSource,
    private val deviceSource: DeviceSource,
    private val networkOptimizationSource: NetworkOptimizationSource,
    private val featureStateSource: StateProvider,
    private val nodeDetailsToNodesSummaryDataToDomainMapper: NodeDetailsToNodesSummaryDataToDomainMapper
) : NodesSummaryRepository {

    /**
     * fetchStates and currentLteState run only once, when this method is called, because their
     * results are wrapped by flowOf, so later changes to feature or LTE state are not reflected in
     * the returned flow.
     */
    override suspend fun getNodesSummary(): Flow<NodesSummaryDomainModel> {
        // The lambda parameters follow the order of the six flows passed in; a null nodes value
        // becomes empty through orEmpty before mapping.
        return combine(
            nodeSource.get(),
            personSource.getPeople(),
            deviceSource.get(),
            networkOptimizationSource.get(),
            flowOf(featureStateSource.fetchStates(NorviZoResolver)),
            flowOf(lteRemoteSource.currentLteState())
        ) { nodes, persons, devices, networkOptimization, featureStates,
            lteInfo ->
            nodeDetailsToNodesSummaryDataToDomainMapper.toDomain(
                NodeDetailsToNodesSummaryDataToDomainMapper.MapperInput(
                    people = persons,
                    nodesDetails = nodes.orEmpty(),
                    lteState = lteInfo,
                    devices = devices,
                    networkOptimization = networkOptimization,
                    isUpsellCapable = FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(
                        featureStates
                    ),
                )
            )
        }
    }
}

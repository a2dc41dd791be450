package com.galdenix.wifi.data.node.repository

import com.galdenix.common.domain.base.extension.combine
import devicesource.DeviceSource
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider
import flow.Flow2
import flow.FlowResult
import ltesource.LteRemoteSource
import app.node.domain.NodesSummaryDomainModel
import app.node.mapper2.NodeDetailsToNodesSummaryDataToDomainMapper
import noderepository.NodesSummaryRepository
import nodesource.NodeSource
import optimizationsource.NetworkOptimizationSource
import core.parcel.IntRangeParcelWriter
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
     * Each call builds a new combined stream, and the feature-state and LTE fetches below run once
     * per call.
     */
    override suspend fun nodesSummary(): Flow2<NodesSummaryDomainModel> {
        // The six inputs are passed in this order, and the lambda names them positionally in the
        // same order. Reordering either side would silently hand a value to the wrong mapper
        // field.
        return combine(
            nodeSource.get(),
            personSource.getPeople(),
            deviceSource.get(),
            networkOptimizationSource.observe(),
            FlowResult(featureStateSource.fetchStates(IntRangeParcelWriter.instance)),
            FlowResult(lteRemoteSource.fetchLteNetworkInfo())
        ) { nodes, persons, devices, networkOptimization, featureStates,
            lteInfo ->
            nodeDetailsToNodesSummaryDataToDomainMapper.toDomain(
                NodeDetailsToNodesSummaryDataToDomainMapper.Input(
                    persons = persons,
                    nodes = nodes,
                    lteNetworkInfo = lteInfo,
                    devices = devices,
                    networkOptimization = networkOptimization,
                    isFeatureCapable = FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(
                        featureStates
                    ),
                )
            )
        }
    }
}

/*
 * Produces a stream of ConnectionStatus by combining the node list, the firmware info and the
 * remaining-time polling, and passing each combination through ConnectionHealthStatusMapper. A new
 * status is emitted whenever any source emits, but only after all three sources have emitted at
 * least once.
 */
package com.galdenix.onboarding.data.repository

import com.galdenix.common.data.datasource.ContinuousDataSource
import com.galdenix.common.data.firmware.datasource.remote.FirmwareRemoteDataSource
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import com.galdenix.wifi.data.polling.RemainingTimePollingService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import onboarding.claim.ConnectionStatus
import superpodrepository.WaitingForTelreTiaRepository
import node.mapping.ConnectionHealthStatusMapper

class WaitingForTelreTiaDataRepository(
    private val nodesDataSource: ContinuousDataSource<List<NodeDetailsDataModel>>,
    private val firmwareRemoteDataSource: FirmwareRemoteDataSource,
    private val remainingTimePollingService: RemainingTimePollingService,
    private val waitingForTelreTiaDataToDomainMapper: ConnectionHealthStatusMapper,
) : WaitingForTelreTiaRepository {

    override suspend fun getState(): Flow<ConnectionStatus> {
        val nodesFlow = nodesDataSource.getFlow()
        // firmwareInfo() is called once, when getState runs, and not at collection time. The flow
        // then holds only that single value, so later firmware changes are not reflected.
        val firmwareInfoFlow = flowOf(firmwareRemoteDataSource.firmwareInfo())
        val remainingTimeFlow = remainingTimePollingService.waitAndEmitRemainingTime(2L)

        // Because the firmware flow emits only once, its value stays fixed while node and
        // remaining-time updates trigger each new mapped status.
        return combine(nodesFlow, firmwareInfoFlow, remainingTimeFlow) { nodes, firmwareInfo, remainingTime ->
            waitingForTelreTiaDataToDomainMapper.map(
                ConnectionHealthStatusMapper.MapperInput(nodes, firmwareInfo, remainingTime)
            )
        }
    }
}

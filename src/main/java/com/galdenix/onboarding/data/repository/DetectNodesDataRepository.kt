/*
 * Drives node detection during onboarding by combining a continuous node data source, in-memory
 * detection state and the remote authorized-node count. Seen nodes are those in the node flow that
 * are connected or that match a detected node with a non-empty bluetooth identifier, and the
 * node-count checks build on that list. Two countdowns store their start epoch in the in-memory
 * state on first use, so later calls resume the same countdown: one suspends until time is up, the
 * other emits the remaining seconds. Already-claimed nodes are hidden once acknowledged, and
 * acknowledging also returns an explanation link from cloud configuration.
 */
package com.galdenix.onboarding.data.repository

import com.galdenix.common.data.datasource.ContinuousDataSource
import com.galdenix.wifi.data.location.authorization.LocationAuthorizationRemoteDataSource
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import com.galdenix.wifi.domain.node.model.NodeModelType
import onboarding.claim.DetectedNodeDomainModel
import node.model.NodeClaimingException
import cloudconfig.CloudConfigurationAccessor
import app.config.LegacyLinkKey
import app.onboarding.model.NodeProcessingStatus
import detectnodes.DetectNodesRepository
import app.node.domain.NodeDomainModel
import inmemory.NodeInMemorySource
import testing.fake.ScheduleState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import location.LocationAuthorizationLocalDataSource
import app.node.mapper2.NodeSummaryToDomainMapper
import node.mapping.DetectedNodeMapper
import time.ElapsedTimeCalculator
import time.TimeProvider
import timing.TimeUnits

internal class DetectNodesDataRepository(
    private val nodesDataSource: ContinuousDataSource<List<NodeDetailsDataModel>>,
    private val detectNodesInMemorySource: ScheduleState,
    private val nodeInMemorySource: NodeInMemorySource,
    private val detectedNodeDataToDomainMapper: DetectedNodeMapper,
    private val timeProvider: TimeProvider,
    private val remainingTimeCalculator: ElapsedTimeCalculator,
    private val nodeDetailsToNodeMapper: NodeSummaryToDomainMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    locationAuthorizationLocalDataSource: LocationAuthorizationLocalDataSource,
    private val locationAuthorizationRemoteDataSource: LocationAuthorizationRemoteDataSource
) : DetectNodesRepository {
    override suspend fun isMaximumNumberOfNodesReached(): Boolean {
        val numberOfNodes =
            locationAuthorizationRemoteDataSource.getAuthorizedNodesCount()
        // Reads only the first seen-nodes snapshot. With 3 authorized nodes, 3 or more seen gives
        // true and 2 seen gives false.
        return numberOfNodes <= getSeenNodes().first().size
    }

    override suspend fun isNodeReplacementRequired(): Boolean {
        // Uses only the first snapshot of the node flow, so later changes are not waited for.
        val nodes = nodesDataSource.getFlow().first()
        // Replacement is needed only when a Pod is the gateway, a TelreTia exists, and no TelreTia
        // is the gateway.
        return nodes.any { it.isGateway && it.model == NodeModelType.Pod } &&
                nodes.any { it.isTelreTia } && nodes.none { it.isGateway && it.isTelreTia }
    }

    // Starts the timer on first use, then polls until no time remains
    suspend fun waitForStillLookingTimerToFinish() {
        // Despite its name this holds the stored start epoch; 0 means the timer has not been
        // started yet.
        var endTimeEpochSeconds = detectNodesInMemorySource.getTimerStartEpoch()
        while (true) {
            val currentEpochSeconds: Long
            if (endTimeEpochSeconds == 0L) {
                currentEpochSeconds = timeProvider.getCurrentEpoch()
                detectNodesInMemorySource.saveTimerStartEpoch(currentEpochSeconds)
                endTimeEpochSeconds = currentEpochSeconds
            }

            val remainingTimeInSeconds =
                remainingTimeCalculator.remainingDuration(endTimeEpochSeconds, 2L, TimeUnits.timerUnit).toInt()

            // The delay comes before the check, so even an already expired timer makes the call
            // wait two more seconds.
            delay(2000L)

            if (remainingTimeInSeconds <= 0) {
                return
            } else {
                // Re-reads the stored start each pass, so if the stored value is reset to 0 the
                // next pass starts a new countdown.
                endTimeEpochSeconds = detectNodesInMemorySource.getTimerStartEpoch()
            }
        }
    }

    override suspend fun waitForStillLookingState() {
        // Order matters: the countdown only begins once the still-looking pod state is no longer
        // shown.
        waitIfStillLookingForPodStateIsAlreadyShown()
        waitForStillLookingTimerToFinish()
    }

    override suspend fun getAlreadyClaimedNonAcknowledgedNodes(): Flow<List<DetectedNodeDomainModel>> {
        // Acknowledged ids are read again on each emission, so an acknowledgement takes effect at
        // the next change of the detected nodes.
        return nodeInMemorySource.getDetectedNodes().map { nodes ->
            val acknowledgedNodeIds = detectNodesInMemorySource.getAcknowledgedNodeIds()
            nodes.filter {
                it.status is NodeProcessingStatus.ProcessingFailed &&
                        it.status.nodeClaimingException == NodeClaimingException.NodeClaimedByAnotherUser &&
                        !acknowledgedNodeIds.contains(it.nodeId)
            }
                .map { detectedNodeDataToDomainMapper.map(it) }
        }
    }

    override suspend fun waitForAlreadyClaimedNode(): DetectedNodeDomainModel {
        // Suspends until a non-empty list arrives and returns its first node.
        return getAlreadyClaimedNonAcknowledgedNodes().first {
            it.isNotEmpty()
        }.first()
    }

    override suspend fun getNumberOfNodesToBeSeen(): Flow<Int> {
        return getSeenNodes().map {
            // The remote count is fetched again for every emission. The result can be negative: 3
            // authorized and 5 seen gives -2.
            val maxNumberOfNodes = locationAuthorizationRemoteDataSource.getAuthorizedNodesCount()
            return@map maxNumberOfNodes - it.size
        }
    }

    override suspend fun stopStillLooking() {
        detectNodesInMemorySource.markStillLookingStopped()
    }

    override suspend fun executeWhenNodeDetected() {
        // Suspends until the remote flow emits a non-empty list; the list itself is discarded.
        nodesDataSource.getRemoteFlow().first { it.isNotEmpty() }
    }

    override suspend fun isGatewayOnline(): Flow<Boolean> {
        return nodesDataSource.getRemoteFlow().map {
            it.any { node -> node.isConnected }
        }
    }

    override suspend fun acknowledgeAlreadyClaimedNodeAndGetExplanationUrl(
        nodeId: String
    ): String {
        // The node is marked first, so later already-claimed lists leave it out.
        detectNodesInMemorySource.markNodeAcknowledged(nodeId)
        return cloudConfigurationAccessor.getString(LegacyLinkKey.NodeAlreadyClaimedExplanationUrlKey.INSTANCE)
    }

    // Emits the remaining waiting time until it drops below zero
    override suspend fun getWaitingForGatewayOnlineRemainingTime(): Flow<Int> = flow {
        var endTimeEpochSeconds = detectNodesInMemorySource.getGatewayStartEpoch()
        while (true) {
            val currentEpochSeconds: Long
            if (endTimeEpochSeconds == 0L) {
                currentEpochSeconds = timeProvider.getCurrentEpoch()
                detectNodesInMemorySource.saveGatewayStartEpoch(currentEpochSeconds)
                endTimeEpochSeconds = currentEpochSeconds
            }

            val remainingTimeInSeconds =
                remainingTimeCalculator.remainingDuration(endTimeEpochSeconds, 2L, TimeUnits.timerUnit).toInt()

            // The first value is emitted right away, before any delay.
            emit(remainingTimeInSeconds)

            delay(10000L)

            // Uses a strict comparison, unlike the still-looking timer, so a remaining value of 0
            // is emitted and followed by one more value ten seconds later.
            if (remainingTimeInSeconds < 0) {
                return@flow
            } else {
                endTimeEpochSeconds = detectNodesInMemorySource.getGatewayStartEpoch()
            }
        }
    }

    override suspend fun getSeenNodes(): Flow<List<NodeDomainModel>> {
        return nodesDataSource.getFlow().map {
            // The detected nodes are snapshotted with first() per emission, so a change to the
            // detected nodes alone does not cause a new emission.
            val detectedNodes =
                nodeInMemorySource.getDetectedNodes().first()
                    .filter { !it.bluetoothDeviceIdentifier.isNullOrEmpty() }
            it.filter { node ->
                node.isConnected || detectedNodes.any { it.nodeId == node.id }
            }
                .map { nodeDetailsToNodeMapper.map(it) }
        }
    }

    override suspend fun startStillLooking() {
        detectNodesInMemorySource.markStillLookingStarted()
    }

    suspend fun waitIfStillLookingForPodStateIsAlreadyShown() {
        while (true) {
            // Waits before the first check, so every call lasts at least two seconds.
            delay(2000L)
            val isPodStateShown = detectNodesInMemorySource.isStillLookingPodStateShown()
            if (!isPodStateShown) {
                return
            }
        }
    }
}

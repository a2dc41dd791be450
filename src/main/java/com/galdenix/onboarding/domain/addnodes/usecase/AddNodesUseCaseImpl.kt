/*
 * Streams the current node-discovery state to a callback. Five flows are combined: location
 * permission, Bluetooth enabled, remaining count, seen nodes and detected nodes. On every
 * emission, defineState rebuilds a NodeDiscoveryResult, reading the maximum-reached flag and
 * support information at that moment. Each result goes to onResult as soon as it is produced,
 * until collection ends.
 */
package com.galdenix.onboarding.domain.addnodes.usecase

import app.nodes.discovery.NodeClaimedByAnotherUser
import app.nodes.discovery.NodeDiscoveryFinished as NodeDiscoveryDisabled
import app.nodes.discovery.NodeDiscoveryResult
import app.nodes.discovery.NodeDiscoveryResult.AllNodesFound
import app.nodes.discovery.NodeDiscoveryResult.LookingForNodes
import app.domain.repository.CoroutineDispatchers
import detectnodes.DetectNodesRepository
import repository.BluetoothRepository
import permission.LocationPermissionRepository
import app.node.domain.NodeDomainModel
import personflow.FunctionFlowCollector as CallbackFlowCollector
import kotlinx.coroutines.flow.combine
import onboarding.claim.DetectedNodeDomainModel
import support.SupportInformationDomainModel
import supportrepository.SupportInformationRepository

internal class AddNodesUseCaseImpl(
    private val detectNodesRepository: DetectNodesRepository,
    private val supportInformationRepository: SupportInformationRepository,
    private val locationPermissionRepository: LocationPermissionRepository,
    private val bluetoothRepository: BluetoothRepository,
    coroutineContextProvider: CoroutineDispatchers
) :
    AddNodesUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(request: Unit, onResult: (NodeDiscoveryResult) -> Unit) {
        // combine emits only after all five flows have produced a value, then again whenever any
        // of them emits. The maximum-reached flag and the support information are fetched on each
        // emission rather than observed, so a change to either one alone produces no new result.
        combine(
            locationPermissionRepository.observeLocationPermission(),
            bluetoothRepository.observeBluetoothEnabled(),
            detectNodesRepository.remainingNumberOfNodesToBeSeen(),
            detectNodesRepository.seenNodes(),
            detectNodesRepository.detectedNodes()
        ) { isLocationPermissionGranted, isBluetoothEnabled, remainingNumberOfNodesToBeSeen, seenNodes, detectedNodes ->
            defineState(
                isLocationPermissionGranted = isLocationPermissionGranted,
                isBluetoothEnabled = isBluetoothEnabled,
                remainingNumberOfNodesToBeSeen = remainingNumberOfNodesToBeSeen,
                isMaximumNumberOfNodesReached = detectNodesRepository.isMaximumNumberOfNodesReached(),
                supportInformation = supportInformationRepository.getSupportInformation(),
                seenNodes = seenNodes,
                detectedNodes = detectedNodes
            )
        }.collect(CallbackFlowCollector(onResult))
    }

    private suspend fun defineState(
        isLocationPermissionGranted: Boolean,
        isBluetoothEnabled: Boolean,
        remainingNumberOfNodesToBeSeen: Int,
        isMaximumNumberOfNodesReached: Boolean,
        supportInformation: SupportInformationDomainModel,
        seenNodes: Collection<NodeDomainModel>,
        detectedNodes: List<DetectedNodeDomainModel>
    ): NodeDiscoveryResult =
        if (!isLocationPermissionGranted || !isBluetoothEnabled) {
            // A missing permission or disabled Bluetooth outranks all node data, so discovery is
            // reported as disabled even when nodes were detected.
            NodeDiscoveryDisabled
        } else {
            // With no detected nodes and 2 remaining, the result is LookingForNodes(seenNodes, 2);
            // a remaining count of 0 or less gives AllNodesFound.
            if (detectedNodes.isEmpty()) {
                if (remainingNumberOfNodesToBeSeen > 0) {
                    LookingForNodes(seenNodes, remainingNumberOfNodesToBeSeen)
                } else {
                    AllNodesFound(seenNodes, isMaximumNumberOfNodesReached, supportInformation)
                }
            } else {
                // Only the first detected node is used, and checkNodeClaimed runs on every
                // emission while that node is listed. If it throws, the flow and
                // executeContinuously fail.
                val nodeId = detectedNodes.first().nodeId
                detectNodesRepository.checkNodeClaimed(nodeId)
                NodeClaimedByAnotherUser(nodeId)
            }
        }
}

package com.galdenix.onboarding.domain.gatewayonline.usecase

import personflow.FunctionFlowCollector as CallbackFlowCollector
import com.galdenix.common.domain.base.extension.combine
import detectnodes.DetectNodesRepository
import onboarding.claim.DetectedNodeDomainModel
import repository.BluetoothRepository
import permission.LocationPermissionRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile
import locationstate.LocationServicesStateRepository as LocationStateRepository
import app.network.vallato.VallaToState
import postadd.DeterminePostAddNodesStateRepository
import postaddmodel.PostAddNodesStateRequest
import wifirepository.WifiNetworkRepository
import app.wifi.model2.WifiNetworkDomainModel

class GatewayOnlineUseCaseImpl(
    private val detectNodesRepository: DetectNodesRepository,
    private val wifiNetworkRepository: WifiNetworkRepository,
    private val locationPermissionRepository: LocationPermissionRepository,
    private val bluetoothRepository: BluetoothRepository,
    private val determinePostAddNodesStateRepository: DeterminePostAddNodesStateRepository,
    private val locationStateRepository: LocationStateRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GatewayOnlineUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeContinuously(
        request: Unit,
        callback: (VallaToState) -> Unit
    ) {
        // Each emission from any of the six sources recomputes the state from the latest value of
        // all of them.
        combine(
            detectNodesRepository.observeIsDetecting(),
            detectNodesRepository.observeRemainingMinutes(),
            detectNodesRepository.observeDetectedNodes(),
            wifiNetworkRepository.defaultNetwork(),
            locationPermissionRepository.observeLocationPermission(),
            bluetoothRepository.observeBluetoothAvailable(),
            ::defineState
        ).completeWhenGatewayIsOnline(callback)
    }

    /**
     * Emits every state and stops collecting once the state is Idle or PostAddNodes
     */
    private suspend fun Flow<VallaToState>.completeWhenGatewayIsOnline(
        callback: (VallaToState) -> Unit
    ) = transformWhile { state ->
        emit(state)
        // Returning false ends collection after this state is emitted, so Idle or PostAddNodes is
        // always the last state the callback receives.
        state !is VallaToState.Idle && state !is VallaToState.PostAddNodes
    }.collect(CallbackFlowCollector(callback))

    /**
     * Determines the next claiming state based on the current combine data
     */
    private suspend fun defineState(
        isDetecting: Boolean,
        remainingMinutes: Int,
        detectedNodes: List<DetectedNodeDomainModel>,
        wifiNetwork: WifiNetworkDomainModel,
        isLocationPermissionGranted: Boolean,
        isBluetoothEnabled: Boolean
    ): VallaToState {
        // Detection in progress is checked before permission and Bluetooth, so those flags are
        // ignored while detecting.
        return if (isDetecting) {
            // Refreshes nodes as a side effect on every recomputation while detecting, not only
            // once.
            detectNodesRepository.refreshNodes()
            // Location enabled yields Idle; disabled yields PostAddNodes, and either one stops the
            // flow.
            if (locationStateRepository.isLocationEnabled()) {
                VallaToState.Idle
            } else {
                val postAddNodesState = determinePostAddNodesStateRepository
                    .determinePostAddNodesState(PostAddNodesStateRequest.Default)
                VallaToState.PostAddNodes(
                    postAddNodes = postAddNodesState
                )
            }
        } else if (isLocationPermissionGranted && isBluetoothEnabled) {
            // Any detected node here is reported as claimed by another user; only the first node
            // is used and the rest are ignored.
            if (detectedNodes.isNotEmpty()) {
                detectedNodes.first().nodeId.let { nodeId ->
                    VallaToState.NodeClaimedByAnotherUser(
                        nodeId = nodeId,
                        nodeAlreadyClaimedExplanationUrl = detectNodesRepository.getExplanationUrl(nodeId)
                    )
                }
            } else {
                // With nothing detected, the state reports the current network name and the
                // remaining minutes.
                VallaToState.Waiting(
                    ssid = wifiNetwork.ssid,
                    remainingMinutes = remainingMinutes
                )
            }
        } else {
            // Missing location permission or disabled Bluetooth clears the state, and collection
            // continues.
            VallaToState.Cleared
        }
    }

}

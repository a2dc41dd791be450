package com.galdenix.onboarding.data.repository

import inmemory.NodeInMemorySource
import app.node.domain.NodeConfiguration
import com.galdenix.onboarding.domain.exception.BluetoothDomainException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import onboarding.claim.PairingPinState
import onboarding.claim.NodeClaimingResult
import repository.BluetoothRepository
import repository.NodeOnboardingRepository

/**
 * Claiming the pods found during onboarding (written for the build; the first commit has no implementation): pods
 * are found over Bluetooth, so claiming follows the phone's Bluetooth, and the result is the last one the in-memory
 * source holds (none until a pod is claimed).
 */
internal class NodeOnboardingDataRepository(
    private val bluetoothRepository: BluetoothRepository,
    private val nodeInMemorySource: NodeInMemorySource
) : NodeOnboardingRepository {

    override suspend fun startNodeClaiming() {
        nodeInMemorySource.nodeClaimingResult = null
    }

    override suspend fun observeBluetoothConnection(): Flow<Boolean> = bluetoothRepository.observeBluetoothAvailable()

    override suspend fun getNodeClaimingResult(): NodeClaimingResult? = nodeInMemorySource.nodeClaimingResult

    /**
     * The WAN configuration of the advanced set-up, written to the claimed pod over Bluetooth. As the first
     * commit's JalneZoDataRepository.write does, the pod is paired first, and it has to be among the pods found nearby
     * announcing its pairing token; pods are found over Bluetooth only, and the build has no Bluetooth client of the
     * pod yet (the advanced set-up's Bluetooth screen is not built), so no pod is connectable: the write ends as the first commit ends it
     * when none is, with the Bluetooth failure of code 100 (its dialog resolver's "Bluetooth pairing failed").
     */
    override suspend fun writeConfiguration(nodeConfiguration: NodeConfiguration): Flow<PairingPinState> = flow {
        emit(PairingPinState.Failure(BluetoothDomainException(NO_CONNECTABLE_NODE, "")))
    }

    /** No pairing runs (above), so no pairing state comes. */
    override suspend fun observePairingPinState(): Flow<PairingPinState> = emptyFlow()

    private companion object {
        const val NO_CONNECTABLE_NODE = 100
    }
}

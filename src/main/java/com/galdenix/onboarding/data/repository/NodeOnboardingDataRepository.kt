package com.galdenix.onboarding.data.repository

import inmemory.NodeInMemorySource
import app.node.domain.NodeConfiguration
import kotlinx.coroutines.flow.Flow
import onboarding.claim.PairingPinState
import onboarding.claim.NodeClaimingResult
import repository.BluetoothRepository
import repository.NodeOnboardingRepository

/**
 * Claiming the pods found during onboarding: pods are found over Bluetooth, so claiming follows the phone's
 * Bluetooth, and the result is the last one the in-memory source holds (none until a pod is claimed). Writing a
 * configuration is JalneZoDataRepository's.
 */
internal class NodeOnboardingDataRepository(
    private val bluetoothRepository: BluetoothRepository,
    private val nodeInMemorySource: NodeInMemorySource,
    private val jalneZoDataRepository: onboardingrepository.NodeOnboardingRepository
) : NodeOnboardingRepository {

    override suspend fun startNodeClaiming() {
        nodeInMemorySource.nodeClaimingResult = null
    }

    override suspend fun observeBluetoothConnection(): Flow<Boolean> = bluetoothRepository.observeBluetoothAvailable()

    override suspend fun getNodeClaimingResult(): NodeClaimingResult? = nodeInMemorySource.nodeClaimingResult

    /**
     * The WAN configuration of the advanced set-up, written to the claimed pod over Bluetooth: the pod found nearby
     * announcing its pairing token is paired with the cloud's PIN, then sent the configuration.
     */
    override suspend fun writeConfiguration(nodeConfiguration: NodeConfiguration): Flow<PairingPinState> =
        jalneZoDataRepository.write(nodeConfiguration)

    /** The scan for the pods nearby, which the write waits on; it ends with a Bluetooth failure when it can't run. */
    override suspend fun observePairingPinState(): Flow<*> = jalneZoDataRepository.startScanning()
}

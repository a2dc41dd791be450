package com.galdenix.onboarding.data.repository

import inmemory.NodeInMemorySource
import kotlinx.coroutines.flow.Flow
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
}

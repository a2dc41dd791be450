package repository

import kotlinx.coroutines.flow.Flow
import app.node.domain.NodeConfiguration
import onboarding.claim.NodeClaimingResult
import onboarding.claim.PairingPinState

/** Claiming the pods found during onboarding (StartNodeClaimingUseCaseImpl's calls). */
interface NodeOnboardingRepository {
    suspend fun startNodeClaiming()
    suspend fun observeBluetoothConnection(): Flow<Boolean>
    suspend fun getNodeClaimingResult(): NodeClaimingResult?

    /** WriteNodeConfigurationWithPinUseCaseImpl's calls: the configuration written to the claimed pod over Bluetooth,
     *  as the pairing goes, and the run collected alongside it, whose values it drops: the scan for the pod. */
    suspend fun writeConfiguration(nodeConfiguration: NodeConfiguration): Flow<PairingPinState>
    suspend fun observePairingPinState(): Flow<*>
}

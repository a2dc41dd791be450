package repository

import kotlinx.coroutines.flow.Flow
import onboarding.claim.NodeClaimingResult

/** Claiming the pods found during onboarding (written for the build from StartNodeClaimingUseCaseImpl's calls). */
interface NodeOnboardingRepository {
    suspend fun startNodeClaiming()
    suspend fun observeBluetoothConnection(): Flow<Boolean>
    suspend fun getNodeClaimingResult(): NodeClaimingResult?
}

package onboardingrepository

import app.node.domain.NodeConfiguration
import app.node.domain.NodeDomainModel
import kotlinx.coroutines.flow.Flow
import onboarding.claim.ClaimedNodeDomainModel
import onboarding.claim.NodeBluetoothDomainModel
import onboarding.claim.NodeClaimingResult
import onboarding.claim.PairingPinState

/**
 * The onboarding's pods over Bluetooth and the cloud (JalneZoDataRepository implements it): the pods near the
 * phone are scanned for and kept in memory, claimed in the cloud, and a claimed pod that announces its pairing
 * token is paired with the cloud's PIN and sent its configuration.
 */
interface NodeOnboardingRepository {
    suspend fun isRemoteNodeOnline(): Boolean
    suspend fun waitForClaimedConnectableNode()
    suspend fun waitForOnlineNode()
    fun getClaimedNodes(): List<ClaimedNodeDomainModel>
    fun startScanning(): Flow<NodeBluetoothDomainModel>
    fun stopScanning()
    suspend fun claimNode(nodeId: String): NodeClaimingResult
    suspend fun claimUnclaimedNode(): NodeClaimingResult?
    suspend fun write(nodeConfiguration: NodeConfiguration): Flow<PairingPinState>
    suspend fun fetchNodes(): List<NodeDomainModel>
}

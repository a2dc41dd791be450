package detectnodes

import app.node.domain.NodeDomainModel
import kotlinx.coroutines.flow.Flow
import onboarding.claim.DetectedNodeDomainModel

/**
 * Pod discovery during onboarding: the members DetectNodesDataRepository overrides, and the forms the
 * gateway-online and add-pods use cases call them by, each joined to the data repository's member that gives the
 * same thing.
 */
interface DetectNodesRepository {
    suspend fun isMaximumNumberOfNodesReached(): Boolean
    suspend fun isNodeReplacementRequired(): Boolean
    suspend fun waitForStillLookingState()
    suspend fun getAlreadyClaimedNonAcknowledgedNodes(): Flow<List<DetectedNodeDomainModel>>
    suspend fun waitForAlreadyClaimedNode(): DetectedNodeDomainModel
    suspend fun getNumberOfNodesToBeSeen(): Flow<Int>
    suspend fun stopStillLooking()
    suspend fun executeWhenNodeDetected()
    suspend fun isGatewayOnline(): Flow<Boolean>
    suspend fun acknowledgeAlreadyClaimedNodeAndGetExplanationUrl(nodeId: String): String
    suspend fun getWaitingForGatewayOnlineRemainingTime(): Flow<Int>
    suspend fun getSeenNodes(): Flow<List<NodeDomainModel>>
    suspend fun startStillLooking()

    // GatewayOnlineUseCaseImpl's forms
    suspend fun observeIsDetecting(): Flow<Boolean> = isGatewayOnline()
    suspend fun observeRemainingMinutes(): Flow<Int> = getWaitingForGatewayOnlineRemainingTime()
    suspend fun observeDetectedNodes(): Flow<List<DetectedNodeDomainModel>> = getAlreadyClaimedNonAcknowledgedNodes()
    suspend fun refreshNodes() = executeWhenNodeDetected()
    suspend fun getExplanationUrl(nodeId: String): String = acknowledgeAlreadyClaimedNodeAndGetExplanationUrl(nodeId)

    // AddNodesUseCaseImpl's forms
    suspend fun remainingNumberOfNodesToBeSeen(): Flow<Int> = getNumberOfNodesToBeSeen()
    suspend fun seenNodes(): Flow<List<NodeDomainModel>> = getSeenNodes()
    suspend fun detectedNodes(): Flow<List<DetectedNodeDomainModel>> = getAlreadyClaimedNonAcknowledgedNodes()
    suspend fun checkNodeClaimed(nodeId: String) {
        acknowledgeAlreadyClaimedNodeAndGetExplanationUrl(nodeId)
    }

    // TalvoVelUseCaseImpl's forms (the gateway detection's racing branches). The gateway "present" is the gateway
    // check this repository has (a pod as gateway to be replaced by a super pod); the branch that ends in Failed
    // waits for the still-looking time, then stops looking.
    suspend fun isGatewayPresent(): Boolean = isNodeReplacementRequired()
    suspend fun getDetectedNode(): DetectedNodeDomainModel = waitForAlreadyClaimedNode()
    suspend fun clearCachedNodes() = waitForStillLookingState()
    suspend fun stopDiscovery() = stopStillLooking()
}

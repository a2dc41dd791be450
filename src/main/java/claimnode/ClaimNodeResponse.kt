package claimnode

import node.model.NodeClaimingException

/**
 * A claim's answer as the onboarding's in-memory pods take it (JalneZoDataRepository and
 * ClaimNodeResultToDataMapper): claimed, refused with its reason, or unclaimed with the pods to keep.
 */
sealed class ClaimNodeResponse {
    data class Success(val nodeId: String, val allNodes: Collection<String>) : ClaimNodeResponse()
    data class Failure(val nodeId: String, val nodeClaimingException: NodeClaimingException) : ClaimNodeResponse()
    data class Unclaimed(val nodeIds: Collection<String>) : ClaimNodeResponse()
}

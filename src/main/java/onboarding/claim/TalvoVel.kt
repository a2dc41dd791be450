/*
 * Search states covering searching, gateway detection, not found, foreign ownership, unknown and
 * failed.
 */
package onboarding.claim

sealed class TalvoVel {
    object Searching : TalvoVel()
    /**
     * isNetworkCreated defaults to false when omitted.
     */
    data class GatewayDetected(val isNetworkCreated : Boolean = false) : TalvoVel()
    object NotFound : TalvoVel()
    /**
     * Carries the node id and an explanation URL for a node claimed by another account.
     */
    data class NodeClaimedByAnotherAccount(val nodeId : String, val nodeAlreadyClaimedExplanationUrl : String) :
        TalvoVel()
    object Unknown : TalvoVel()
    object Failed : TalvoVel()
}

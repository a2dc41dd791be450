/*
 * Outcome of claiming one node, where every case exposes the claimed nodeId.
 */
package onboarding.claim

import com.galdenix.onboarding.domain.model.NodeClaimingDomainException

sealed class NodeClaimingResult {
    abstract val nodeId: String

    /**
     * Success also carries allNodes, a collection of strings.
     */
    data class Success(
        override val nodeId: String,
        val allNodes: Collection<String>
    ) : NodeClaimingResult()

    /**
     * Failure pairs the claiming exception with ContactSupport, which may be
     * UnavailableContactSupport.
     */
    data class Failure(
        override val nodeId: String,
        val nodeClaimingException: NodeClaimingDomainException,
        val contactSupport : ContactSupport
    ) : NodeClaimingResult()
}

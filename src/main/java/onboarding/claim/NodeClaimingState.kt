/*
 * Tracks claiming progress as Idle, Started, Completed or ProcessingFailed, where the failed state
 * carries its claiming exception.
 */
package onboarding.claim

import com.galdenix.onboarding.domain.model.NodeClaimingDomainException

sealed class NodeClaimingState {
    object Idle : NodeClaimingState()
    object Started : NodeClaimingState()
    object Completed : NodeClaimingState()
    data class ProcessingFailed(val nodeClaimingException: NodeClaimingDomainException) :
        NodeClaimingState()
}

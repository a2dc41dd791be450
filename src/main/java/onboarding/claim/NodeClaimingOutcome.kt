/*
 * Models the three possible results of claiming a node, so callers can branch over them
 * exhaustively with when.
 */
package onboarding.claim

import com.galdenix.onboarding.domain.exception.BluetoothDomainException
import com.galdenix.onboarding.domain.model.NodeClaimingDomainException

sealed class NodeClaimingOutcome {
    /**
     * Success returns the newly claimed node together with the full collection of claimed nodes.
     */
    data class Success(
        val nodeClaimedDomainModel: NodeClaimedDomainModel,
        val allNodes: Collection<NodeClaimedDomainModel>
    ) : NodeClaimingOutcome()

    data class BluetoothFailure(val reason: BluetoothDomainException) :
        NodeClaimingOutcome()

    /**
     * Failure records which node failed, the claiming exception and a ContactSupport value.
     */
    data class Failure(
        val nodeId: String,
        val nodeClaimingException: NodeClaimingDomainException,
        val contactSupport: ContactSupport
    ) : NodeClaimingOutcome()

    data class NodeClaimedDomainModel(
        val nodeId: String
    )
}

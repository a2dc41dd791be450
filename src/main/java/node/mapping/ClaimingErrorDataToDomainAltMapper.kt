/*
 * Translates a data-layer node claiming exception into the domain exception of the same name, one
 * branch per kind. DetectedNodeStateMapper uses it for failed processing states.
 */
package node.mapping

import mapper.DomainMapper
import com.galdenix.onboarding.domain.model.NodeClaimingDomainException
import node.model.NodeClaimingException

class ClaimingErrorDataToDomainAltMapper constructor() :
    DomainMapper<NodeClaimingException, NodeClaimingDomainException>() {
    override fun map(input: NodeClaimingException): NodeClaimingDomainException {
        // The when has no else branch, so a new exception kind needs a branch here before this
        // compiles. Only UnknownApiError carries data, its code and message.
        return when (input) {
            NodeClaimingException.NodeClaimedByAnotherUser -> {
                NodeClaimingDomainException.NodeClaimedByAnotherUser
            }

            NodeClaimingException.InvalidNodeType -> {
                NodeClaimingDomainException.InvalidNodeType
            }

            NodeClaimingException.TooManyNodesClaimed -> {
                NodeClaimingDomainException.TooManyNodesClaimed
            }

            is NodeClaimingException.UnknownApiError -> {
                NodeClaimingDomainException.UnknownApiError(
                    code = input.code, message = input.message
                )
            }
        }
    }
}

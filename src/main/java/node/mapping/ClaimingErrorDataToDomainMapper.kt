/*
 * Translates a data-layer node claiming exception into the domain exception of the same kind.
 * ClaimNodeResponseMapper uses it for failed claim responses.
 */
package node.mapping

import mapper.DomainMapper
import com.galdenix.onboarding.domain.model.NodeClaimingDomainException
import node.model.NodeClaimingException

class ClaimingErrorDataToDomainMapper constructor() :
    DomainMapper<NodeClaimingException, NodeClaimingDomainException>() {
    override fun map(input: NodeClaimingException): NodeClaimingDomainException {
        // The three kinds without data match by equality, while UnknownApiError matches by type so
        // that its code and message can be copied. With no else branch, every new kind needs a
        // branch here.
        return when (input) {
            NodeClaimingException.InvalidNodeType -> {
                NodeClaimingDomainException.InvalidNodeType
            }

            NodeClaimingException.NodeClaimedByAnotherUser -> {
                NodeClaimingDomainException.NodeClaimedByAnotherUser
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

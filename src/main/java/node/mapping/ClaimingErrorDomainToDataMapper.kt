/*
 * Translates a domain node claiming exception back into the data-layer exception, the opposite
 * direction of the two claiming error mappers beside it. ClaimNodeResultToDataMapper uses it.
 */
package node.mapping

import util.reflect.DataMapper
import com.galdenix.onboarding.domain.model.NodeClaimingDomainException
import node.model.NodeClaimingException

class ClaimingErrorDomainToDataMapper constructor() :
    DataMapper<NodeClaimingDomainException, NodeClaimingException>() {
    override fun mapToData(input: NodeClaimingDomainException): NodeClaimingException {
        return when (input) {
            NodeClaimingDomainException.NodeClaimedByAnotherUser -> {
                NodeClaimingException.NodeClaimedByAnotherUser
            }

            NodeClaimingDomainException.InvalidNodeType -> {
                NodeClaimingException.InvalidNodeType
            }

            NodeClaimingDomainException.TooManyNodesClaimed -> {
                NodeClaimingException.TooManyNodesClaimed
            }

            is NodeClaimingDomainException.UnknownApiError -> {
                // Code and message are passed by position, so the data constructor must keep code
                // first and message second.
                NodeClaimingException.UnknownApiError(input.code, input.message)
            }
        }
    }
}

/*
 * Converts a domain claiming result into the data-layer ClaimNodeResponse, keeping the success or
 * failure case and its node id.
 */
package node.mapping

import domainconversion.DomainToDataMapper as DataMapper
import claimnode.ClaimNodeResponse
import onboarding.claim.NodeClaimingResult

class ClaimNodeResultToDataMapper constructor(
    val nodeClaimingExceptionDomainToDataMapper: ClaimingErrorDomainToDataMapper
) : DataMapper<NodeClaimingResult, ClaimNodeResponse>() {

    override fun mapToData(input: NodeClaimingResult): ClaimNodeResponse {
        return when (input) {
            is NodeClaimingResult.Success -> {
                ClaimNodeResponse.Success(
                    nodeId = input.nodeId,
                    allNodes = input.allNodes
                )
            }

            is NodeClaimingResult.Failure -> {
                // A failure maps its domain exception back through
                // ClaimingErrorDomainToDataMapper, and the domain failure's contactSupport is not
                // passed on.
                ClaimNodeResponse.Failure(
                    nodeId = input.nodeId,
                    nodeClaimingException = nodeClaimingExceptionDomainToDataMapper
                        .map(input.nodeClaimingException)
                )
            }
        }
    }
}

/*
 * Maps a detected node's processing status to the domain claiming state: completed, idle, failed
 * or started.
 */
package node.mapping

import app.onboarding.model.NodeProcessingStatus
import mapper.DomainMapper
import onboarding.claim.NodeClaimingState

internal class DetectedNodeStateMapper(
    val nodeClaimingExceptionDataToDomainMapper: ClaimingErrorDataToDomainAltMapper
) : DomainMapper<NodeProcessingStatus, NodeClaimingState>() {
    override fun map(
        input: NodeProcessingStatus
    ): NodeClaimingState {
        return when (input) {
            NodeProcessingStatus.CompletedStatus -> {
                NodeClaimingState.Completed
            }

            NodeProcessingStatus.IdleStatus -> {
                NodeClaimingState.Idle
            }

            is NodeProcessingStatus.ProcessingFailed -> {
                // Only the failure state carries data, and its exception goes through
                // ClaimingErrorDataToDomainAltMapper. The other three map to fixed objects, for
                // example ProcessingStatus to Started.
                NodeClaimingState.ProcessingFailed(
                    nodeClaimingException = nodeClaimingExceptionDataToDomainMapper.toDomain(input.nodeClaimingException)
                )
            }

            NodeProcessingStatus.ProcessingStatus -> {
                NodeClaimingState.Started
            }
        }

    }
}

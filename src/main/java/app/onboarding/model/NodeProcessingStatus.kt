/*
 * Sealed set of processing states; only the failure state carries data, the claiming exception
 * that caused it.
 */
package app.onboarding.model

import node.model.NodeClaimingException

internal sealed class NodeProcessingStatus {
    object IdleStatus : NodeProcessingStatus()
    object ProcessingStatus : NodeProcessingStatus()
    object CompletedStatus : NodeProcessingStatus()

    data class ProcessingFailed(
        val nodeClaimingException: NodeClaimingException,
    ) : NodeProcessingStatus()
}

/*
 * Closed set of node-claiming failures sharing a default message; only the API-error case carries
 * data.
 */
package com.galdenix.onboarding.domain.model

import com.galdenix.common.domain.base.model.exception.DomainException

sealed class NodeClaimingDomainException : DomainException(
    message = "Failed to claim node"
) {
    object InvalidNodeType : NodeClaimingDomainException()
    object NodeClaimedByAnotherUser : NodeClaimingDomainException()
    object TooManyNodesClaimed : NodeClaimingDomainException()
    /**
     * Its own message replaces the shared default.
     */
    data class UnknownApiError(val code: Int, override val message: String) :
        NodeClaimingDomainException()
}

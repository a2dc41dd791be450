/*
 * Lists claiming failure cases as a sealed hierarchy, so a `when` over them can be exhaustive
 * without an else branch.
 */
package node.model

sealed class NodeClaimingException {
    object NodeClaimedByAnotherUser : NodeClaimingException()
    object InvalidNodeType : NodeClaimingException()
    object TooManyNodesClaimed : NodeClaimingException()
    /**
     * The only case that carries data: a numeric code and a message.
     */
    data class UnknownApiError(
        val code: Int,
        val message: String
    ) : NodeClaimingException()
}

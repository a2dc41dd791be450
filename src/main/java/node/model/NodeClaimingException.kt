package node.model

/**
 * Does not extend Throwable, so cases are returned as values, and a `when` over them must cover
 * every case.
 */
sealed class NodeClaimingException {
    object NoInternetApiError : NodeClaimingException()
    object TimeoutApiError : NodeClaimingException()
    object UnauthorizedApiError : NodeClaimingException()
    data class UnknownApiError(
        val code: Int,
        val message: String
    ) : NodeClaimingException()
}

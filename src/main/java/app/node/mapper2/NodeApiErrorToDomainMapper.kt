/*
 * Builds a claiming Failure result for one node from an HTTP error response, choosing the
 * NodeClaimingException by status code.
 */
package app.node.mapper2

import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import mapper.DomainMapper
import node.model.NodeClaimingException
import node.model.NodeResult as NodeErrorDataModel

class NodeApiErrorToDomainMapper :
    DomainMapper<NodeApiErrorToDomainMapper.MapperInput, NodeErrorDataModel>() {

    data class MapperInput(
        val nodeId: String,
        val apiError: ErrorResponseApiException
    )

    override fun map(input: MapperInput) = NodeErrorDataModel.Failure(
        nodeId = input.nodeId,
        nodeClaimingException = when (input.apiError.code) {
            /**
             * Both 403 and 409 are reported as NodeClaimedByAnotherUser. Any unlisted code keeps
             * its code and message in UnknownApiError, and a null message becomes empty.
             */
            403,
            409 -> NodeClaimingException.NodeClaimedByAnotherUser

            404 -> NodeClaimingException.InvalidNodeType

            422 -> NodeClaimingException.TooManyNodesClaimed

            else -> NodeClaimingException.UnknownApiError(input.apiError.code, input.apiError.message.orEmpty())
        }
    )
}

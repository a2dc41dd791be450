package app.node.mapper2

import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import mapper.DomainMapper as DependencyProvider
import node.model.NodeClaimingException
import node.model.NodeErrorDataModel

/**
 * Turns a node-claiming API error into a Claiming error tied to the given node.
 */
internal class NodeApiErrorToDomainMapper :
    DependencyProvider<NodeApiErrorToDomainMapper.MapperInput, NodeErrorDataModel>() {

    data class MapperInput(
        val nodeId: String,
        val apiError: ErrorResponseApiException
    )

    override fun map(input: MapperInput) = NodeErrorDataModel.Claiming(
        nodeId = input.nodeId,
        exception = when (input.apiError.code) {
            /**
             * 403 and 409 both map to Conflict.
             */
            403,
            409 -> NodeClaimingException.Conflict

            404 -> NodeClaimingException.NotFound

            422 -> NodeClaimingException.Unprocessable

            else -> NodeClaimingException.Unknown(input.apiError.code, input.apiError.message.orEmpty())
        }
    )
}

/*
 * Converts a NodeDomainModel into a NodePresentationModel, copying the id, the name and both
 * gateway flags unchanged; only the model type is translated, by the injected
 * NodeModelTypeDomainToPresentationMapper, and its result is cast to NodeModelTypePresentation.
 */
package app.addnodes.mapping

import app.addnodes.NodeModelTypePresentation
import app.addnodes.NodePresentationModel
import app.mapping4.PresentationMapper
import app.node.domain.NodeDomainModel

class NodesPresentationMapper(private val nodeModelTypeDomainToPresentationMapper: NodeModelTypeDomainToPresentationMapper) :
    PresentationMapper<Any, Any>() {
    override fun map(input: Any): Any {
        input as NodeDomainModel
        return NodePresentationModel(
            id = input.id,
            name = input.name,
            model = nodeModelTypeDomainToPresentationMapper.toPresentation(input.model) as NodeModelTypePresentation,
            isGateway = input.isGateway,
            isResidentialGateway = input.isResidentialGateway
        )
    }
}

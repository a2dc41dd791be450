/*
 * Describes one node for display: identity, name, model type and gateway flags.
 */
package app.addnodes

data class NodePresentationModel(
    val id: String,
    val name: String,
    val model: NodeModelTypePresentation,
    val isGateway: Boolean,
    val isResidentialGateway: Boolean
)

/*
 * Display data for one node in the summary, with its role, device count, connection strength and
 * residential gateway flag.
 */
package nodes.summary.presentation

data class NodesSummaryNodePresentationModel(
    val id: String,
    val name: String,
    val type: NodeType,
    val connectedDevices: Int,
    val strengthType: ConnectionStrengthPresentationModel,
    val isResidentialGateway: Boolean
) {
    /**
     * Has exactly two roles, so a when over NodeType needs no else branch.
     */
    sealed class NodeType {
        object Primary : NodeType()
        object Secondary : NodeType()
    }
}

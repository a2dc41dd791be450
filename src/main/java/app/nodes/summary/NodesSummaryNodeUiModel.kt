/*
 * Carries one node row's display data: name, device count, and Int values for the icon, colors and
 * status.
 */
package app.nodes.summary

data class NodesSummaryNodeUiModel(
    val id: String,
    val iconResourceId: Int,
    val name: String,
    val nameColorResourceId: Int,
    val connectedDeviceCount: Int,
    val connectivityStatusResourceId: Int,
    val connectivityStatusColorResourceId: Int,
    val isResidentialGateway: Boolean,
)

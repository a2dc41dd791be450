/*
 * Carries one gateway row's display data, including a GatewayStyle held in lteGatewayState.
 */
package app.nodes.summary

data class NodesSummaryGatewayUiModel(
    val id: String,
    val name: String,
    val connectedDeviceCount: Int,
    val primaryDevicesPeopleNames : PrimaryDevicesPeopleNames,
    val lteGatewayState: GatewayStyle,
    val isResidentialGateway: Boolean,
)

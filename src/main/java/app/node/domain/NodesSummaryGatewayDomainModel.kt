/*
 * Summarizes one gateway: its device count, people capability, LTE state and residential flag.
 */
package app.node.domain

data class NodesSummaryGatewayDomainModel(
    val id: String,
    val name: String,
    val connectedDevicesCount: Int,
    val peopleCapability: PeopleCapability,
    val lteGatewayState: LteGatewayState,
    val isResidentialGateway: Boolean
)

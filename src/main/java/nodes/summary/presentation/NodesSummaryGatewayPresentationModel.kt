/*
 * Display data for one gateway in the nodes summary, with its device count, primary-device people
 * names and LTE state.
 */
package nodes.summary.presentation

data class NodesSummaryGatewayPresentationModel(
    val id: String,
    val name: String,
    val connectedDevicesCount: Int,
    val primaryDevicesPeopleNames: PrimaryDevicesPeopleNames,
    val lteGatewayState: LteGatewayStatePresentationModel,
    val isResidentialGateway: Boolean
)

/*
 * Groups a node's optional PPPoE, uplink and static IPv4 settings.
 */
package app.nodeconfig.model

data class NodeConfigurationPresentationModel(
    val pppoe: PppoePresentationModel? = null,
    val uplink: UplinkPresentationModel? = null,
    val staticIpv4: StaticIpv4PresentationModel? = null
)

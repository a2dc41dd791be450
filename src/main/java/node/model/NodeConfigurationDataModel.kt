/*
 * Groups optional PPPoE, uplink and static IPv4 settings, each defaulting to null when not given.
 */
package node.model

data class NodeConfigurationDataModel(
    val pppoeDataModel: PppoeDataModel? = null,
    val uplinkDataModel: UplinkDataModel? = null,
    val staticIpv4DataModel: StaticIpv4DataModel? = null
)

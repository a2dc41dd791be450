package app.node.domain

/**
 * The WAN settings written to a node: each section is optional and null when not set.
 */
data class NodeConfigurationDomainModel(
    val pppoe: PppoeDomainModel? = null,
    val staticIpv4: StaticIpv4DomainModel? = null,
    val uplink: UplinkDomainModel? = null
)

/*
 * Serializable WAN settings; each of the three connection variants is optional and defaults to
 * null.
 */
package node.model

import kotlinx.serialization.Serializable

@Serializable
data class WanConfigurationDataApiModel(
    val pppoe: PppoeConfigurationApiModel? = null,
    val uplink: UplinkConfigurationApiModel? = null,
    val staticIPv4: StaticIpv4ConfigurationApiModel? = null,
)

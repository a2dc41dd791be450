package node.model

import kotlinx.serialization.Serializable

/**
 * Serialized static IPv4 settings; only secondaryDns may be absent from input, defaulting to null.
 */
@Serializable
data class StaticIpv4ConfigurationApiModel(

    /**
     * Requires enabled/disabled.
     */
    val enabled: Boolean,

    /**
     * Requires ip.
     */
    val ip: String,

    /**
     * Requires subnet.
     */
    val subnet: String,

    /**
     * Requires gateway.
     */
    val gateway: String,

    /**
     * Requires primaryDns.
     */
    val primaryDns: String,

    /**
     * Optional secondaryDns.
     */
    val secondaryDns: String? = null,
)

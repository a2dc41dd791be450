package node.model

/**
 * Public counterpart of StaticIpv4ConfigurationApiModel; secondaryDns has no default here, so
 * callers must pass null explicitly.
 */
data class StaticIpv4DataModel(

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
    val secondaryDns: String?,
)

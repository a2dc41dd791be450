/*
 * Holds static IPv4 addressing for a node; only secondaryDns may be null.
 */
package app.nodeconfig.model

data class StaticIpv4PresentationModel(
    val enabled: Boolean,
    val ip: String,
    val subnet: String,
    val gateway: String,
    val primaryDns: String,
    val secondaryDns: String?
) {

    /**
     * Builds an enabled model from the addresses alone, with enabled fixed to true.
     */
    constructor(
        ip: String,
        subnet: String,
        gateway: String,
        primaryDns: String,
        secondaryDns: String?
    ) : this(true, ip, subnet, gateway, primaryDns, secondaryDns)
}

/*
 * Holds static IPv4 settings, where only the secondary DNS may be null.
 */
package app.node.domain

data class StaticIpv4DomainModel(
    val enabled: Boolean,
    val ip: String,
    val subnet: String,
    val gateway: String,
    val primaryDns: String,
    val secondaryDns: String?
)

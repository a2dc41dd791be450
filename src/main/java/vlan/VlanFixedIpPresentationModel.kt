/*
 * Static IP settings held as strings for fixed-IP VLAN configuration.
 */
package vlan

data class VlanFixedIpPresentationModel(
    val ip: String,
    val subnet: String,
    val gateway: String,
    val primaryDns: String,
    val secondaryDns: String
)

/*
 * Models three VLAN setups: DHCP, fixed IP or PPPoE. Each carries its VLAN number as text, plus
 * settings for its mode.
 */
package vlan

sealed class VlanConfig {
    data class Dhcp(
        val vlanNumber: String
    ) : VlanConfig()

    data class FixedIp(
        val vlanNumber: String,
        val fixedIp: VlanFixedIpPresentationModel,
    ) : VlanConfig()

    data class Pppoe(
        val vlanNumber: String,
        val pppoe: TeldaLiaPresentationModel,
    ) : VlanConfig()
}

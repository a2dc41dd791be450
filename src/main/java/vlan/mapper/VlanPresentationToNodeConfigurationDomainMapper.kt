package vlan.mapper

import app.node.domain.NodeConfiguration
import app.node.domain.PppoeDomainModel
import app.node.domain.StaticIpv4DomainModel
import app.node.domain.UplinkDomainModel
import vlan.VlanConfig

/**
 * Turns the VLAN screen's configuration into the node configuration written to the pod: the uplink carries the VLAN
 * id, and the variant's connection (PPPoE or fixed IP) goes with it.
 */
class VlanPresentationToNodeConfigurationDomainMapper {

    fun map(input: VlanConfig): NodeConfiguration = when (input) {
        is VlanConfig.Dhcp -> NodeConfiguration(uplink = UplinkDomainModel(input.vlanNumber.toInt()))
        is VlanConfig.FixedIp -> NodeConfiguration(
            staticIpv4 = with(input.fixedIp) {
                StaticIpv4DomainModel(
                    enabled = true,
                    ip = ip,
                    subnet = subnet,
                    gateway = gateway,
                    primaryDns = primaryDns,
                    secondaryDns = secondaryDns,
                )
            },
            uplink = UplinkDomainModel(input.vlanNumber.toInt())
        )
        is VlanConfig.Pppoe -> NodeConfiguration(
            pppoe = PppoeDomainModel(true, input.pppoe.username, input.pppoe.password),
            uplink = UplinkDomainModel(input.vlanNumber.toInt())
        )
    }
}

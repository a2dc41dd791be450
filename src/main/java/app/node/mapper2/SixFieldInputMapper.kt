/*
 * Copies the six static IPv4 fields, covering address, subnet, gateway and two DNS servers, from
 * the API configuration into the data model under the same names.
 */
package app.node.mapper2

import mapper.DomainMapper
import node.model.StaticIpv4ConfigurationApiModel
import node.model.StaticIpv4DataModel

class SixFieldInputMapper : DomainMapper<Any, StaticIpv4DataModel>() {
    override fun map(input: Any): StaticIpv4DataModel {
        // Input of any other type throws ClassCastException.
        input as StaticIpv4ConfigurationApiModel
        return StaticIpv4DataModel(
            enabled = input.enabled,
            ip = input.ip,
            subnet = input.subnet,
            gateway = input.gateway,
            primaryDns = input.primaryDns,
            secondaryDns = input.secondaryDns
        )
    }
}

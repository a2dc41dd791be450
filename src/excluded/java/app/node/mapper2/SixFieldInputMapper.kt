package app.node.mapper2

import mapper.DomainMapper as DependencyProvider
import node.model.StaticIpv4ConfigurationApiModel
import node.model.StaticIpv4DataModel

class SixFieldInputMapper : DependencyProvider<Any, Any>() {
    override fun map(input: Any): Any {
        // The API field names differ from the data model: enabled becomes isEnabled, ip becomes
        // ipAddress, gateway becomes gateWay.
        input as StaticIpv4ConfigurationApiModel
        return StaticIpv4DataModel(
            isEnabled = input.enabled,
            ipAddress = input.ip,
            subnet = input.subnet,
            gateWay = input.gateway,
            primaryDns = input.primaryDns,
            secondaryDns = input.secondaryDns
        )
    }
}

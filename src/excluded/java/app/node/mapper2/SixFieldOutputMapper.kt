package app.node.mapper2

import mapper.DomainMapper
import node.model.StaticIpv4DataModel

class SixFieldOutputMapper : DomainMapper() {
    override fun map(input: Any): app.node.domain.StaticIpv4DomainModel {
        // Fields map one to one; only StaticIpv4DataModel is accepted, any other input throws
        // ClassCastException.
        input as StaticIpv4DataModel
        return app.node.domain.StaticIpv4DomainModel(
            isEnabled = input.isEnabled,
            ipAddress = input.ipAddress,
            subnet = input.subnet,
            gateWay = input.gateWay,
            primaryDns = input.primaryDns,
            secondaryDns = input.secondaryDns
        )
    }
}

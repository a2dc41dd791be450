/*
 * Copies the six static IPv4 fields from the data model into the domain model one to one, without
 * validation or conversion.
 */
package app.node.mapper2

import mapper.DomainMapper
import node.model.StaticIpv4DataModel

class SixFieldOutputMapper : DomainMapper<Any, app.node.domain.StaticIpv4DomainModel>() {
    override fun map(input: Any): app.node.domain.StaticIpv4DomainModel {
        // Input that is not a StaticIpv4DataModel throws ClassCastException.
        input as StaticIpv4DataModel
        return app.node.domain.StaticIpv4DomainModel(
            enabled = input.enabled,
            ip = input.ip,
            subnet = input.subnet,
            gateway = input.gateway,
            primaryDns = input.primaryDns,
            secondaryDns = input.secondaryDns
        )
    }
}

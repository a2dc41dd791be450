/*
 * Copies the five uplink fields from the data model into the domain model one to one, with no
 * conversion or defaults.
 */
package app.node.mapper2

import mapper.DomainMapper
import node.model.UplinkDataModel

class FiveFieldOutputMapper : DomainMapper<Any, app.node.domain.UplinkDomainModel>() {
    override fun map(input: Any): app.node.domain.UplinkDomainModel {
        // Input that is not an UplinkDataModel throws ClassCastException.
        input as UplinkDataModel
        return app.node.domain.UplinkDomainModel(
            enabled = input.enabled,
            bridgeName = input.bridgeName,
            hardwarePort = input.hardwarePort,
            vlan = input.vlan,
            qualityOfService = input.qualityOfService
        )
    }
}

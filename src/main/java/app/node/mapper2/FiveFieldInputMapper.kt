/*
 * Copies the five uplink fields from the API configuration into the data model, renaming qos to
 * qualityOfService.
 */
package app.node.mapper2

import mapper.DomainMapper
import node.model.UplinkConfigurationApiModel
import node.model.UplinkDataModel

class FiveFieldInputMapper : DomainMapper<Any, UplinkDataModel>() {
    override fun map(input: Any): UplinkDataModel {
        // Input of any other type throws ClassCastException despite the Any signature.
        input as UplinkConfigurationApiModel
        return UplinkDataModel(
            enabled = input.enabled,
            bridgeName = input.bridgeName,
            hardwarePort = input.hardwarePort,
            vlan = input.vlan,
            qualityOfService = input.qos
        )
    }
}

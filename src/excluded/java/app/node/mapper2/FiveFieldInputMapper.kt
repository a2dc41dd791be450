package app.node.mapper2

import mapper.DomainMapper as DependencyProvider
import node.model.UplinkConfigurationApiModel
import node.model.UplinkDataModel

class FiveFieldInputMapper : DependencyProvider<Any, Any>() {
    override fun map(input: Any): Any {
        // Only enabled is renamed, to isEnabled; the other four fields pass through with the same
        // names.
        input as UplinkConfigurationApiModel
        return UplinkDataModel(
            isEnabled = input.enabled,
            bridgeName = input.bridgeName,
            hardwarePort = input.hardwarePort,
            vlan = input.vlan,
            qos = input.qos
        )
    }
}

/*
 * Maps an API port forwarding rule, imported as PortForwardingRuleApiModel, into a
 * PortForwardingDetailsDataModel.
 */
package app.converters

import com.galdenix.common.data.advancedsettings.model.PortForwardingDetailsApiModel as PortForwardingRuleApiModel
import network.data.PortForwardingDetailsDataModel
import mapper.DomainMapper
class PortForwardingRuleApiToDataModelMapper(
    private val networkProtocolApiToDataModelMapper: NetworkProtocolApiToDataModelMapper
) : DomainMapper<Any, PortForwardingDetailsDataModel>() {
    override fun map(input: Any): PortForwardingDetailsDataModel = (input as PortForwardingRuleApiModel).run {
        // Name and both ports pass through unchanged. Only the protocol is converted, by the
        // injected NetworkProtocolApiToDataModelMapper.
        PortForwardingDetailsDataModel(
            name = name,
            externalPort = externalPort,
            internalPort = internalPort,
            protocol = networkProtocolApiToDataModelMapper.map(protocol)
        )
    }
}

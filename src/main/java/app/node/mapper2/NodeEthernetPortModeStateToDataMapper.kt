/*
 * Maps the domain Ethernet port mode back to the data-layer mode, one to one.
 */
package app.node.mapper2

import com.galdenix.wifi.data.node.model.NodeEthernetPortModeDataModel
import domainconversion.DomainToDataMapper
import app.node.domain.NodeEthernetPortMode

class NodeEthernetPortModeStateToDataMapper : DomainToDataMapper<NodeEthernetPortMode, NodeEthernetPortModeDataModel>() {
    override fun mapToData(
        input: NodeEthernetPortMode
    ): NodeEthernetPortModeDataModel = when (input) {
        NodeEthernetPortMode.Disabled -> NodeEthernetPortModeDataModel.Disabled
        NodeEthernetPortMode.Enabled -> NodeEthernetPortModeDataModel.Enabled
    }
}

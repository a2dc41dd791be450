/*
 * Maps the data-layer Ethernet port mode to the domain mode, Disabled and Enabled one to one.
 */
package app.node.mapper2

import com.galdenix.wifi.data.node.model.NodeEthernetPortModeDataModel
import mapper.DomainMapper
import app.node.domain.NodeEthernetPortMode

class NodeEthernetPortModeDataToStateMapper : DomainMapper<NodeEthernetPortModeDataModel, NodeEthernetPortMode>() {
    override fun map(
        input: NodeEthernetPortModeDataModel
    ): NodeEthernetPortMode = when (input) {
        NodeEthernetPortModeDataModel.Disabled -> NodeEthernetPortMode.Disabled
        NodeEthernetPortModeDataModel.Enabled -> NodeEthernetPortMode.Enabled
    }
}

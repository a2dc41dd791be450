/*
 * Maps the API Ethernet port mode to a two-value data mode.
 */
package app.node.mapper2

import com.galdenix.wifi.data.node.model.NodeEthernetPortModeApiModel
import com.galdenix.wifi.data.node.model.NodeEthernetPortModeDataModel
import util.reflect.DataMapper
class NodeEthernetPortModeApiToDataMapper : DataMapper<NodeEthernetPortModeApiModel, NodeEthernetPortModeDataModel>() {
    override fun mapToData(
        input: NodeEthernetPortModeApiModel
    ): NodeEthernetPortModeDataModel = when (input) {
        NodeEthernetPortModeApiModel.DISABLED -> NodeEthernetPortModeDataModel.Disabled
        // AUTO collapses into Enabled, so once a port is read as AUTO it can no longer be told
        // apart from ENABLED in the data layer.
        NodeEthernetPortModeApiModel.ENABLED, NodeEthernetPortModeApiModel.AUTO -> NodeEthernetPortModeDataModel.Enabled
    }
}

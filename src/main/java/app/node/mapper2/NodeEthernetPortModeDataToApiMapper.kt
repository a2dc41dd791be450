/*
 * Wraps a data-layer Ethernet port mode in the EthernetLanApiModel request shape, with the mode
 * held in the Default section.
 */
package app.node.mapper2

import apimapping.DataToApiMapper
import com.galdenix.wifi.data.node.model.NodeApiModel
import com.galdenix.wifi.data.node.model.NodeEthernetPortModeApiModel
import com.galdenix.wifi.data.node.model.NodeEthernetPortModeDataModel

class NodeEthernetPortModeDataToApiMapper : DataToApiMapper<NodeEthernetPortModeDataModel, NodeApiModel.EthernetLanApiModel>() {

    override fun toApi(
        input: NodeEthernetPortModeDataModel
    ): NodeApiModel.EthernetLanApiModel = when (input) {
        // Each branch builds a fresh EthernetLanApiModel that contains only the Default section
        // with its mode.
        NodeEthernetPortModeDataModel.Disabled -> NodeApiModel.EthernetLanApiModel(
            default = NodeApiModel.EthernetLanApiModel.Default(
                mode = NodeEthernetPortModeApiModel.DISABLED
            )
        )

        // Enabled is always sent as ENABLED and AUTO is never produced, so a port read as AUTO is
        // written back as ENABLED.
        NodeEthernetPortModeDataModel.Enabled -> NodeApiModel.EthernetLanApiModel(
            default = NodeApiModel.EthernetLanApiModel.Default(
                mode = NodeEthernetPortModeApiModel.ENABLED
            )
        )
    }
}

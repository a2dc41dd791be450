/*
 * Converts the API Ethernet LAN response into the data model by reading the mode from its Default
 * section.
 */
package app.node.mapper2

import com.galdenix.wifi.data.node.model.EthernetLanDataModel
import com.galdenix.wifi.data.node.model.NodeApiModel
import com.galdenix.wifi.data.node.model.NodeEthernetPortDataModel
import util.reflect.DataMapper
class NodeEthernetPortModeResponseToDataMapper(
    val nodeEthernetPortModeApiToDataMapper: NodeEthernetPortModeApiToDataMapper
) : DataMapper<NodeApiModel.EthernetLanApiModel, EthernetLanDataModel>() {
    /**
     * The mode goes through NodeEthernetPortModeApiToDataMapper, so an AUTO mode from the API
     * arrives here as Enabled.
     */
    override fun mapToData(
        input: NodeApiModel.EthernetLanApiModel
    ): EthernetLanDataModel = EthernetLanDataModel(
        ethernetPort = NodeEthernetPortDataModel(
            mode = nodeEthernetPortModeApiToDataMapper.map(input.default.mode)
        )
    )
}

package noderemote

import app.node.mapper2.NodeEthernetPortModeDataToApiMapper2
import com.galdenix.wifi.data.node.datasource.remote.NodeEthernetPortStateService
import node.model.NodeEthernetPortStateRequestDataModel

/**
 * The cloud side of a pod's Ethernet LAN port: sends the requested port mode for one node.
 */
class NodeEthernetPortStateSource(
    private val nodeEthernetPortStateService: NodeEthernetPortStateService,
    private val nodeEthernetPortStateDataToApiMapper: NodeEthernetPortModeDataToApiMapper2
) {

    suspend fun applyChange(request: NodeEthernetPortStateRequestDataModel) {
        nodeEthernetPortStateService.updateNodeEtherPortState(nodeEthernetPortStateDataToApiMapper.map(request))
    }
}

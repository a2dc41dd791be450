package resolver

import app.model.EthernetPortMode
import app.node.domain.ModifyNodesCapabilities
import com.galdenix.wifi.presentation.node.actionsheet.NodeActionItem

/**
 * Decides which actions a pod's action sheet lists, in display order: rename, hardware info,
 * locate and name pods, the Ethernet LAN port toggle (when the location and the pod allow it) and
 * delete (when the pod can be removed).
 */
class NodeActionItemTypesResolver {

    fun resolve(
        modifyNodesCapabilities: ModifyNodesCapabilities,
        canDeleteNode: Boolean,
        nodeId: String,
        nodeEthernetPortMode: EthernetPortMode,
        canToggleEthernetPort: Boolean
    ): List<NodeActionItem> {
        val actions = mutableListOf<NodeActionItem>(
            NodeActionItem.RenameNode(nodeId),
            NodeActionItem.ShowHardwareInfo(nodeId),
            NodeActionItem.Divider
        )
        if (canToggleEthernetPort &&
            modifyNodesCapabilities.isEthernetPortEnabled &&
            modifyNodesCapabilities.isEthernetPortEnablementEnabled
        ) {
            actions.add(NodeActionItem.ToggleEthernetPortMode(nodeId, nodeEthernetPortMode, isUpdating = false))
        }
        if (canDeleteNode) {
            actions.add(NodeActionItem.DeleteNode(nodeId, isDeleteNodePending = false))
        }
        return actions
    }
}

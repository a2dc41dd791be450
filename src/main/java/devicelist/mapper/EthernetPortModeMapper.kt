/*
 * Converts the UI Ethernet port mode to an action state: Enabled becomes no action, and Disabled
 * becomes action in progress.
 */
package devicelist.mapper

import app.mapping4.PresentationMapper
import app.model.NodeActionState
import com.galdenix.wifi.ui.node.model.NodeEthernetPortModeUiModel

/**
 * Maps the UI Ethernet port mode to the presentation action state
 */
class EthernetPortModeMapper : PresentationMapper<NodeEthernetPortModeUiModel, NodeActionState>() {
    override fun map(input: NodeEthernetPortModeUiModel): NodeActionState {
        // With no else branch, this when compiles only if both modes cover every case.
        return when (input) {
            NodeEthernetPortModeUiModel.Disabled -> NodeActionState.ActionInProgress.INSTANCE
            NodeEthernetPortModeUiModel.Enabled -> NodeActionState.NoAction.INSTANCE
        }
    }
}

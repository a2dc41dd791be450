/*
 * Converts an ethernet port mode into a node action state: Enabled gives NoAction and Disabled
 * gives ActionInProgress. NodeDetailsMapper uses this mapper for the LAN port.
 */
package app.node.mapper

import app.mapping4.PresentationMapper
import app.model.NodeActionState
import app.node.domain.NodeEthernetPortMode

class EthernetPortModeAlternateMapper : PresentationMapper<NodeEthernetPortMode, NodeActionState>() {

    override fun map(input: NodeEthernetPortMode): NodeActionState = when (input) {
        NodeEthernetPortMode.Enabled -> NodeActionState.NoAction.INSTANCE
        NodeEthernetPortMode.Disabled -> NodeActionState.ActionInProgress.INSTANCE
    }
}

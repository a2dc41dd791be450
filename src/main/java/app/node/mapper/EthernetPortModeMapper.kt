/*
 * Gives the same mapping as EthernetPortModeAlternateMapper, with Disabled becoming
 * ActionInProgress and Enabled becoming NoAction; only the order of the branches differs.
 */
package app.node.mapper

import app.mapping4.PresentationMapper
import app.model.NodeActionState
import app.node.domain.NodeEthernetPortMode

class EthernetPortModeMapper : PresentationMapper<NodeEthernetPortMode, NodeActionState>() {

    override fun map(input: NodeEthernetPortMode): NodeActionState = when (input) {
        NodeEthernetPortMode.Disabled -> NodeActionState.ActionInProgress.INSTANCE
        NodeEthernetPortMode.Enabled -> NodeActionState.NoAction.INSTANCE
    }
}

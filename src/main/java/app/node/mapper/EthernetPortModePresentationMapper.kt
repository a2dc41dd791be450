/*
 * Maps a node action state back to an ethernet port mode for the domain layer.
 */
package app.node.mapper

import mapper.DomainMapper
import app.model.NodeActionState
import app.node.domain.NodeEthernetPortMode

class EthernetPortModePresentationMapper : DomainMapper<NodeActionState, NodeEthernetPortMode>() {

    /**
     * Only a state equal to NoAction.INSTANCE means Enabled; every other state, including
     * ActionInProgress, becomes Disabled.
     */
    override fun map(input: NodeActionState): NodeEthernetPortMode = when (input) {
        NodeActionState.NoAction.INSTANCE -> NodeEthernetPortMode.Enabled
        else -> NodeEthernetPortMode.Disabled
    }
}

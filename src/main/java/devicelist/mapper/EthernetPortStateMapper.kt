package devicelist.mapper

import app.mapping4.PresentationMapper
import app.model.NodeActionState
import app.model.NodeEthernetPortStateRequestPresentationModel
import ui.state.NodeEthernetStateRequestUiModel

/**
 * Maps UI Ethernet port state request to the presentation model
 */
class EthernetPortStateMapper : PresentationMapper<NodeEthernetStateRequestUiModel, NodeEthernetPortStateRequestPresentationModel>() {
    /**
     * The node id passes through unchanged; only the enabled flag becomes an action state, read as
     * EthernetPortModePresentationMapper reads it (no action is enabled, in progress is disabled).
     */
    override fun map(input: NodeEthernetStateRequestUiModel): NodeEthernetPortStateRequestPresentationModel {
        return NodeEthernetPortStateRequestPresentationModel(
            nodeId = input.nodeId,
            mode = when (input.isEnabled) {
                true -> NodeActionState.NoAction.INSTANCE
                false -> NodeActionState.ActionInProgress.INSTANCE
            }
        )
    }
}

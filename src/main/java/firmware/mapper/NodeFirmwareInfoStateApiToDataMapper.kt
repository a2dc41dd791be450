/*
 * Translates each API state enum value to exactly one data-layer state object. The when is used as
 * a value and has no else branch. A new API state therefore stops compilation until it gets a
 * branch here.
 */
package firmware.mapper

import com.galdenix.common.data.firmware.model.NodeFirmwareInfoApiModel
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoStateDataModel
import mapper.DomainMapper
class NodeFirmwareInfoStateApiToDataMapper :
    DomainMapper<NodeFirmwareInfoApiModel.State, NodeFirmwareInfoStateDataModel>() {
    override fun map(input: NodeFirmwareInfoApiModel.State): NodeFirmwareInfoStateDataModel {
        return when (input) {
            NodeFirmwareInfoApiModel.State.SKIPPED -> NodeFirmwareInfoStateDataModel.SkippedState
            NodeFirmwareInfoApiModel.State.UPDATED -> NodeFirmwareInfoStateDataModel.UpdatedState
            NodeFirmwareInfoApiModel.State.DOWNLOADED -> NodeFirmwareInfoStateDataModel.DownloadedState
            NodeFirmwareInfoApiModel.State.FAILED -> NodeFirmwareInfoStateDataModel.FailedState
            // IDLE has no idle counterpart and becomes UnknownState. Null states from both API
            // mappers are replaced by IDLE, so they also arrive here as UnknownState.
            NodeFirmwareInfoApiModel.State.IDLE -> NodeFirmwareInfoStateDataModel.UnknownState
            NodeFirmwareInfoApiModel.State.DOWNLOADING -> NodeFirmwareInfoStateDataModel.DownloadingState
            NodeFirmwareInfoApiModel.State.UPDATING -> NodeFirmwareInfoStateDataModel.UpdatingState
            // The names differ at this step: AWAITING_REBOOT is stored as PendingState.
            NodeFirmwareInfoApiModel.State.AWAITING_REBOOT -> NodeFirmwareInfoStateDataModel.PendingState
            NodeFirmwareInfoApiModel.State.COMPLETED -> NodeFirmwareInfoStateDataModel.CompletedState
            NodeFirmwareInfoApiModel.State.REBOOTING -> NodeFirmwareInfoStateDataModel.RebootingState
        }
    }
}

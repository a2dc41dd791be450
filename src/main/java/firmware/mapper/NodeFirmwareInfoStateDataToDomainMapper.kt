/*
 * Converts each data-layer state to the AccessType with the same stem. Together with the API
 * mapper it forms the chain from API state to domain, for example IDLE to UnknownState to
 * AccessType.Unknown. The when has no else branch, so each new data state needs a branch here.
 */
package firmware.mapper

import app.onboarding.domain.AccessType
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoStateDataModel
import mapper.DomainMapper
internal class NodeFirmwareInfoStateDataToDomainMapper :
    DomainMapper<NodeFirmwareInfoStateDataModel, AccessType>() {

    override fun map(input: NodeFirmwareInfoStateDataModel): AccessType {
        return when (input) {
            NodeFirmwareInfoStateDataModel.SkippedState -> AccessType.Skipped
            NodeFirmwareInfoStateDataModel.UpdatedState -> AccessType.Updated
            NodeFirmwareInfoStateDataModel.DownloadedState -> AccessType.Downloaded
            NodeFirmwareInfoStateDataModel.FailedState -> AccessType.Failed
            NodeFirmwareInfoStateDataModel.UnknownState -> AccessType.Unknown
            NodeFirmwareInfoStateDataModel.DownloadingState -> AccessType.Downloading
            NodeFirmwareInfoStateDataModel.UpdatingState -> AccessType.Updating
            // Through this branch an API AWAITING_REBOOT reaches the domain as AccessType.Pending.
            NodeFirmwareInfoStateDataModel.PendingState -> AccessType.Pending
            NodeFirmwareInfoStateDataModel.CompletedState -> AccessType.Completed
            NodeFirmwareInfoStateDataModel.RebootingState -> AccessType.Rebooting
        }
    }
}

/*
 * Collapses one pod's detailed firmware state into the five states the update screen lists.
 */
package updatemapper

import app.mapping4.PresentationMapper
import app.onboarding.domain.AccessType
import nodestate.NodeFirmwareInfoStatePresentation

/**
 * Maps one pod's domain firmware state to the state the update screen lists.
 */
class NodeFirmwareInfoMapper : PresentationMapper<AccessType, NodeFirmwareInfoStatePresentation>() {
    /**
     * There is no else branch, so every AccessType value must appear here; adding a value to
     * AccessType stops this from compiling until the value is placed.
     */
    override fun map(input: AccessType): NodeFirmwareInfoStatePresentation = when (input) {
        AccessType.Unknown, AccessType.Pending -> NodeFirmwareInfoStatePresentation.Waiting
        AccessType.Downloading, AccessType.Downloaded -> NodeFirmwareInfoStatePresentation.Downloading
        AccessType.Updating, AccessType.Rebooting -> NodeFirmwareInfoStatePresentation.Updating
        // Skipped counts as success, the same three states that FirmwareInfoMapper counts as
        // updated pods.
        AccessType.Updated, AccessType.Completed, AccessType.Skipped -> NodeFirmwareInfoStatePresentation.Success
        AccessType.Failed -> NodeFirmwareInfoStatePresentation.Failed
    }
}

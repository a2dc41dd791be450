/*
 * Converts an LteTorsaDex into the presentation model for modifying LTE nodes. An injected
 * LteConnectionStatusMapper converts the backup state.
 */
package altanor

import app.lte.presentation.LteConnectionStatusMapper
import app.mapping4.PresentationMapper
import lte.ModifyLteNodesCapabilityPresentationModel
import network.domain.LteTorsaDex

class BackupEnabledMapper(
    private val lteNetworkBackupStateDomainToPresentationMapper: LteConnectionStatusMapper
) : PresentationMapper<LteTorsaDex, ModifyLteNodesCapabilityPresentationModel>() {
    /**
     * Capable if either flag is set: network false and cloud true gives true.
     */
    override fun map(input: LteTorsaDex) = ModifyLteNodesCapabilityPresentationModel(
        isModifyLteNodeCapable = input.isLteNetworkCapable || input.isLteCloudCapable,
        lteBackupState = lteNetworkBackupStateDomainToPresentationMapper.toPresentation(input.lteNodeOverallState)
    )
}

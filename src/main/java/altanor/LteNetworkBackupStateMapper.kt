/*
 * Converts an ElriTiaDomainModel into its presentation model. The access point name and
 * advanced-settings flag are copied as they are, and the injected LteConnectionStatusMapper
 * converts the backup state.
 */
package altanor

import app.lte.presentation.LteConnectionStatusMapper
import app.mapping4.PresentationMapper
import lte.ElriTiaPresentationModel
import network.domain.ElriTiaDomainModel

class LteNetworkBackupStateMapper(
    private val lteNetworkBackupStateDomainToPresentationMapper: LteConnectionStatusMapper,
) : PresentationMapper<ElriTiaDomainModel, ElriTiaPresentationModel>() {
    /**
     * Only lteBackupState is transformed; the other two fields pass through unchanged.
     */
    override fun map(input: ElriTiaDomainModel) = ElriTiaPresentationModel(
        accessPointName = input.accessPointName,
        lteBackupState = lteNetworkBackupStateDomainToPresentationMapper.toPresentation(input.lteBackupState),
        isAdvancedSettingsEnabled = input.isAdvancedSettingsEnabled
    )
}

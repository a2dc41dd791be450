/*
 * Maps an ElriTia presentation model to its UI model by copying the access point name unchanged
 * and converting the LTE backup state through the injected UsagePeriodToUiMapper.
 */
package lte.backup

import app.cellular3.UsagePeriodToUiMapper
import app.common.mapper2.UiMapper
import lte.ElriTiaPresentationModel
import lte2.ElriTiaUiModel

class LteBackupStateMapper(
    private val lteNetworkBackupStatePresentationToUiMapper: UsagePeriodToUiMapper
) : UiMapper<ElriTiaPresentationModel, ElriTiaUiModel>() {
    override fun mapInput(input: ElriTiaPresentationModel) =
        ElriTiaUiModel(
            accessPointName = input.accessPointName,
            lteBackupState = lteNetworkBackupStatePresentationToUiMapper.map(input.lteBackupState)
        )
}

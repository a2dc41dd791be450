/*
 * Reduces the data model to the onboarding domain model, keeping only upgradeRecommended, the
 * summary state and the nodes. updatedAt and the firmware fields are dropped here.
 */
package firmware.mapper

import app.onboarding.domain.FirmwareInfoDomainModel
import mapper.DomainMapper
import firmware.FirmwareInfoDataModel

internal class FirmwareInfoDataToDomainMapper(
    private val nodeFirmwareInfoStateDataToDomainMapper: NodeFirmwareInfoStateDataToDomainMapper,
    private val nodeFirmwareInfoDataToDomainMapper: NodeFirmwareInfoDataToDomainMapper
) : DomainMapper<FirmwareInfoDataModel, FirmwareInfoDomainModel>() {

    override fun map(input: FirmwareInfoDataModel): FirmwareInfoDomainModel {
        // Nodes are converted one by one in list order, so an empty list gives an empty list.
        return FirmwareInfoDomainModel(
            upgradeRecommended = input.upgradeRecommended,
            summaryState = nodeFirmwareInfoStateDataToDomainMapper.toDomain(input.summaryState),
            nodes = input.nodes.map(nodeFirmwareInfoDataToDomainMapper::toDomain)
        )
    }
}

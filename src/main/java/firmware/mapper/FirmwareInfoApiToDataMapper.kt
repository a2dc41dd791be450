/*
 * Converts an API firmware report into FirmwareInfoDataModel, copying the upgrade flag and
 * firmware fields and turning updatedAt into epoch millis through the injected converter. The
 * summary state and each node go through the state and node mappers. The node mapper uses the same
 * state mapper, so both levels translate states the same way.
 */
package firmware.mapper

import app.timezone.EpochMillisConverter
import com.galdenix.common.data.firmware.model.FirmwareInfo
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoApiModel
import mapper.DomainMapper
import firmware.FirmwareInfoDataModel

class FirmwareInfoApiToDataMapper(
    private val nodeFirmwareInfoStateApiToDataMapper: NodeFirmwareInfoStateApiToDataMapper,
    private val nodeFirmwareInfoApiToDataMapper: NodeFirmwareInfoApiToDataMapper,
    private val localDateTimeToLongMapper: EpochMillisConverter
) : DomainMapper<FirmwareInfo, FirmwareInfoDataModel>() {

    override fun map(input: FirmwareInfo): FirmwareInfoDataModel {
        // A null nodes list becomes an empty list, so the data model never holds null nodes. A
        // null summary state becomes IDLE first, and the state mapper then turns it into
        // UnknownState.
        return FirmwareInfoDataModel(
            upgradeRecommended = input.upgradeRecommended,
            updatedAt = localDateTimeToLongMapper.toEpochMillis(input.updatedAt),
            initFirmware = input.initFirmware,
            targetFirmware = input.targetFirmware,
            // A missing summary state is treated as idle
            summaryState = nodeFirmwareInfoStateApiToDataMapper.map(
                input.summaryState ?: NodeFirmwareInfoApiModel.State.IDLE
            ),
            nodes = input.nodes?.map(nodeFirmwareInfoApiToDataMapper::map).orEmpty()
        )
    }
}

package firmware

import com.galdenix.common.data.firmware.model.NodeFirmwareInfoDataModel
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoStateDataModel

/**
 * Firmware information across all nodes, with a summary state and the per-node
 * [NodeFirmwareInfoDataModel] entries.
 */
data class FirmwareInfoDataModel(
    val upgradeRecommended: Boolean,
    val updatedAt: Long,
    val initFirmware: String?,
    val targetFirmware: String?,
    val summaryState: NodeFirmwareInfoStateDataModel,
    val nodes: List<NodeFirmwareInfoDataModel>
)

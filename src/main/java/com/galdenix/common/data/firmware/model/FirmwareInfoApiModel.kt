package com.galdenix.common.data.firmware.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Needs a contextual serializer registered for LocalDateTime; only upgradeRecommended and updatedAt are
 * required.
 */
@Serializable
data class FirmwareInfoApiModel(
    val upgradeRecommended: Boolean,
    @Contextual val updatedAt: LocalDateTime,
    val initFirmware: String? = null,
    val targetFirmware: String? = null,
    val summaryState: NodeFirmwareInfoApiModel.State? = null,
    val nodes: List<NodeFirmwareInfoApiModel>? = null
)

package com.galdenix.common.data.firmware.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime as h_2

/**
 * Needs a contextual serializer registered for h_2; only upgradeRecommended and updatedAt are
 * required.
 */
@Serializable
data class FirmwareInfoApiModel(
    val upgradeRecommended: Boolean,
    @Contextual val updatedAt: h_2,
    val initFirmware: String? = null,
    val targetFirmware: String? = null,
    val summaryState: NodeFirmwareInfoApiModel.State? = null,
    val nodes: List<NodeFirmwareInfoApiModel>? = null
)

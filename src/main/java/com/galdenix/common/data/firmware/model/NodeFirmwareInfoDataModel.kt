/*
 * Serializable wrapper around one mutable NodeFirmwareInfoStateDataModel value named state.
 */
package com.galdenix.common.data.firmware.model

import kotlinx.serialization.Serializable

/**
 * State has no default, so input without it fails to deserialize.
 */
@Serializable
class NodeFirmwareInfoDataModel(
    var state: NodeFirmwareInfoStateDataModel
)

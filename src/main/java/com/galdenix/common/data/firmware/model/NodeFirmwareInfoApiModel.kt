/*
 * Serializable API model of a node's firmware status. Every field is nullable and defaults to
 * null, so keys missing from the payload decode to null. State maps lowercase or camelCase wire
 * strings to enum constants through SerialName.
 */
package com.galdenix.common.data.firmware.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NodeFirmwareInfoApiModel(
    var nodeId: String? = null,
    var firmware: String? = null,
    var state: State? = null,
) {

    @Serializable
    enum class State {
        @SerialName("idle")
        IDLE,
        @SerialName("downloading")
        DOWNLOADING,
        @SerialName("downloaded")
        DOWNLOADED,
        @SerialName("updating")
        UPDATING,
        @SerialName("awaitingReboot")
        AWAITING_REBOOT,
        @SerialName("rebooting")
        REBOOTING,
        @SerialName("updated")
        UPDATED,
        @SerialName("failed")
        FAILED,
        @SerialName("skipped")
        SKIPPED,
        @SerialName("completed")
        COMPLETED,
    }
}

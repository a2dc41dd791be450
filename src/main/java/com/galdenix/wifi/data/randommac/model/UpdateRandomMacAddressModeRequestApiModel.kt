/*
 * Request body carrying the random MAC address mode to set.
 */
package com.galdenix.wifi.data.randommac.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateRandomMacAddressModeRequestApiModel(
    val mode: Mode
) {
    @Serializable
    enum class Mode {
        /**
         * The JSON uses these SerialName values, not the enum constant names.
         */
        @SerialName("auto")
        ON,
        @SerialName("disable")
        OFF
    }
}

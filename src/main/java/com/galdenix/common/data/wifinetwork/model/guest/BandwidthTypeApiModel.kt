/*
 * Serializable kinds of bandwidth limit, encoded as the lowercase SerialName strings instead of
 * the constant names.
 */
package com.galdenix.common.data.wifinetwork.model.guest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BandwidthTypeApiModel {
    @SerialName("absolute")
    ABSOLUTE,

    @SerialName("percentage")
    PERCENTAGE
}

/*
 * Serializable device steering payload; forced is optional and carries a frequency band with an
 * optional expiry.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

@Serializable
class DeviceSteeringApiModel(
    val forced: Forced? = null,
) {

    @Serializable
    class Forced(
        val freqBand: String,
        @Contextual val expiresAt: LocalDateTime? = null,
    )
}

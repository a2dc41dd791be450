package com.galdenix.wifi.data.valvador.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * A device's band steering: forced onto one frequency band until expiresAt, or none.
 */
@Serializable
sealed class DeviceSteeringDataModel {

    @Serializable
    data class Forced(
        val freqBand: String,
        @Contextual val expiresAt: LocalDateTime
    ) : DeviceSteeringDataModel()

    @Serializable
    object NoSteering : DeviceSteeringDataModel()
}

package com.galdenix.wifi.data.valvador.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime as h_2

/**
 * A device's band steering: forced onto one frequency band until expiresAt, or none.
 */
@Serializable
sealed class DeviceSteeringDataModel {

    @Serializable
    data class Forced(
        val freqBand: String,
        @Contextual val expiresAt: h_2
    ) : DeviceSteeringDataModel()

    @Serializable
    object NoSteering : DeviceSteeringDataModel()
}

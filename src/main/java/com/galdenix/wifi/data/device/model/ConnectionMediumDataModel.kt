/*
 * Describes a device's connection medium as a closed set of serializable cases; only Wifi carries
 * data, a frequency string and a channel number.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ConnectionMediumDataModel {

    @Serializable
    data class Wifi(
        val frequency: String,
        val channel: Int
    ) : ConnectionMediumDataModel()

    @Serializable
    object Ethernet : ConnectionMediumDataModel()

    @Serializable
    object MoCA : ConnectionMediumDataModel()

    @Serializable
    object Unknown : ConnectionMediumDataModel()
}

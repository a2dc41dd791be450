/*
 * Represents a device's connection medium as a closed, serializable set of cases, where only Wifi
 * carries data.
 */
package com.galdenix.common.data.device.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ConnectionMediumDataModel {
    @Serializable
    object Ethernet : ConnectionMediumDataModel()

    @Serializable
    object MoCA : ConnectionMediumDataModel()

    /**
     * Frequency is kept as text, while the channel is an integer.
     */
    @Serializable
    data class Wifi(
        val frequency: String,
        val channel: Int,
    ) : ConnectionMediumDataModel()

    @Serializable
    object Unknown : ConnectionMediumDataModel()
}

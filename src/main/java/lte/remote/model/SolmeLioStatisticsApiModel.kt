/*
 * Serializable statistics combining device usage, read from JSON key devices, and a list of speed
 * results read from key chart.
 */
package lte.remote.model

import app.wifi.consumption.MostActiveDevicesApiModel as NetworkConsumptionResponseApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import networkspeed2.NetworkSpeedResultsApiModel

@Serializable
data class SolmeLioStatisticsApiModel(
    @SerialName("devices")
    val deviceDataUsages: NetworkConsumptionResponseApiModel,
    @SerialName("chart")
    val networkSpeedHistory: List<NetworkSpeedResultsApiModel>
)

/*
 * Decodes one device's traffic entry: its MAC address from mac, the applications it used from
 * apps, and its statistics.
 */
package com.galdenix.networktraffic.monitoring.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IxriNorDeviceApiModel(
    @SerialName("mac")
    val macAddress: String,
    @SerialName("apps")
    val applications: List<IxriNorApplicationApiModel>,
    @SerialName("stats")
    val usageStatistics: IxriNorUsageStatisticsApiModel
)

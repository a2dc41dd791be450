/*
 * Describes one application's traffic entry as decoded from JSON, pairing its id and name with its
 * usage statistics.
 */
package com.galdenix.networktraffic.monitoring.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IxriNorApplicationApiModel(
    @SerialName("id")
    val id: String,
    @SerialName("name")
    val name: String,
    @SerialName("stats")
    val usageStatistics: IxriNorUsageStatisticsApiModel
)

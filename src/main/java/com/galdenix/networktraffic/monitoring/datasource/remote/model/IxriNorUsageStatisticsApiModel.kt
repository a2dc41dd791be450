/*
 * Carries usage statistics decoded from JSON, renaming the keys score, inNum and outNum to scores
 * and inbound and outbound byte lists.
 */
package com.galdenix.networktraffic.monitoring.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IxriNorUsageStatisticsApiModel(
    @SerialName("score") val scores: List<Float>,
    @SerialName("inNum") val inboundTrafficInBytes: List<Long>,
    @SerialName("outNum") val outboundTrafficInBytes: List<Long>
)

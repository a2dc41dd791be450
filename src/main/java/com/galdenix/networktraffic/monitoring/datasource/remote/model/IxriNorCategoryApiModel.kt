/*
 * Decodes one traffic category, whose classification is read from the JSON key name, together with
 * its statistics and devices.
 */
package com.galdenix.networktraffic.monitoring.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A JSON null for prioritize decodes as null, and devices keeps its own property name as its key.
 */
@Serializable
data class IxriNorCategoryApiModel(
    @SerialName("name")
    val classification: IxriNorClassificationApiModel,
    @SerialName("stats")
    val usageStatistics: IxriNorUsageStatisticsApiModel,
    val devices: List<IxriNorDeviceApiModel>,
    @SerialName("prioritize")
    val shouldPrioritize: Boolean?
)

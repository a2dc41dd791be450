/*
 * Request body that selects a statistics period; @Required makes includeApps always serialized,
 * even at its default of true.
 */
package com.galdenix.networktraffic.monitoring.datasource.remote.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IxriNorCategoriesRequestApiModel(

    @SerialName("timePeriod")
    val period: Period,
    @Required
    @SerialName("includeApps")
    val includeApplications: Boolean = true
) {

    /**
     * Each constant goes out as its SerialName string under timePeriod.
     */
    @Serializable
    enum class Period {
        @SerialName("lastHour")
        LAST_HOUR,
        @SerialName("last24Hours")
        LAST_24_HOURS,
        @SerialName("last7Days")
        LAST_7_DAYS,
        @SerialName("last30Days")
        LAST_30_DAYS;
    }
}

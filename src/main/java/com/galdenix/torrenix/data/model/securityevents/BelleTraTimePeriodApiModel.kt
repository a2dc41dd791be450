/*
 * Time windows for security-event queries, each encoded and decoded by kotlinx.serialization as
 * its @SerialName string.
 */
package com.galdenix.torrenix.data.model.securityevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BelleTraTimePeriodApiModel {
    @SerialName("last24Hours")
    LAST_TWENTY_FOUR_HOURS,

    @SerialName("last7Days")
    LAST_SEVEN_DAYS,

    @SerialName("last30Days")
    LAST_THIRTY_DAYS
}

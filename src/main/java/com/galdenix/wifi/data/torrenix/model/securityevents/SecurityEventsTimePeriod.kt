/*
 * Three time windows for security events; kotlinx serialization uses each SerialName, not the
 * constant name, as the text form.
 */
package com.galdenix.wifi.data.torrenix.model.securityevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SecurityEventsTimePeriod {
    @SerialName("last24Hours")
    LAST_TWENTY_FOUR_HOURS,

    @SerialName("last7Days")
    LAST_SEVEN_DAYS,

    @SerialName("last30Days")
    LAST_THIRTY_DAYS
}

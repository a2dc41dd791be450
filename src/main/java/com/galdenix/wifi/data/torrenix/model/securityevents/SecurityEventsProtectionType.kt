/*
 * Protection scopes for security events, which kotlinx serialization reads and writes under the
 * short SerialName shown.
 */
package com.galdenix.wifi.data.torrenix.model.securityevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SecurityEventsProtectionType {
    @SerialName("ohp")
    OUTSIDE_HOME_PROTECTION,

    @SerialName("ihp")
    INSIDE_HOME_PROTECTION,

    @SerialName("all")
    ALL
}

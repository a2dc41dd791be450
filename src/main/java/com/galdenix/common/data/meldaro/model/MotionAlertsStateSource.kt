/*
 * Records whether a motion alert change came from geofencing or from the user.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MotionAlertsStateSource {
    @SerialName("geofence")
    OFF_WHEN_AT_HOME,

    @SerialName("user")
    MANUAL
}

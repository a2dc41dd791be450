/*
 * Holds the serialized body for turning motion events on or off, along with the reason for the
 * change.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.meldaro.model.ModifyMotionAlertsStateRequestApiModel")
data class MotionAlertsState(
    @SerialName("motionEventsEnabled") val isEnabled: Boolean,
    val source: MotionAlertsStateSource
) {
    /**
     * The string form uses the request name from the serial name, not this class's name.
     */
    override fun toString(): String =
        "ModifyMotionAlertsStateRequestApiModel(isEnabled=$isEnabled, source=$source)"
}

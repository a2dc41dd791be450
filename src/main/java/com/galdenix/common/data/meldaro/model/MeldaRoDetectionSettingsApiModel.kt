/*
 * Motion detection settings exchanged as JSON, with pet mode and sensitivity as nested models.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the JSON keys cooldown and homeAwayActive onto differently named properties.
 */
@Serializable
data class MeldaRoDetectionSettingsApiModel(
    val motionEventsEnabled: Boolean,
    val petMode: MeldaRoPetModeApiModel,
    @SerialName("cooldown")
    val timeBetweenAlertsInSeconds: Int,
    val sensitivity: MeldaRoSensitivityApiModel,
    @SerialName("homeAwayActive")
    val isAlertsAutoActivationEnabled: Boolean,
)

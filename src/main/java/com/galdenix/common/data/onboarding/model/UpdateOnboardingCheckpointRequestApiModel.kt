/*
 * Request naming a reached onboarding checkpoint, with a nullable count of pods seen over BLE;
 * appOs defaults to "Android".
 */
package com.galdenix.common.data.onboarding.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateOnboardingCheckpointRequestApiModel(
    val checkpoint: OnboardingCheckpointApiModel,
    val podsSeenByBle: Int?,
    val appOs: String = "Android"
)

/*
 * Serializable pair of flags for live motion and motion events, with an explicit fully qualified
 * SerialName.
 */
package meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.meldaro.model.ModifyLiveMotionStateApiModel")
data class ModifyLiveMotionStateApiModel(
    val liveMotionEnabled: Boolean,
    val motionEventsEnabled: Boolean
)

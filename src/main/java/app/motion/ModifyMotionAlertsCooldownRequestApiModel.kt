/*
 * Request body that sets the minimum gap between motion alerts, in seconds, serialized under the
 * key "cooldown".
 */
package app.motion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.meldaro.model.ModifyMotionAlertsCooldownRequestApiModel")
data class ModifyMotionAlertsCooldownRequestApiModel(
    @SerialName("cooldown")
    val timeBetweenAlertsInSeconds: Int
)

/*
 * Serializable model holding one string id under the serialized key id.
 */
package app.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.timeout.model.device.ScheduleIdApiModel")
data class ScheduleIdApiModel(
    val id: String
)

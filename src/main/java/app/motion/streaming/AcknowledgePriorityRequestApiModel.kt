package app.motion.streaming

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The flag travels as "enable". ftuxEngagedAt needs a contextual LocalDateTime serializer
 * registered in the serializers module, or serialization fails.
 */
@Serializable
@SerialName(value = "com.galdenix.networktraffic.priority.datasource.prioritystatus.model.AcknowledgePriorityRequestApiModel")
class AcknowledgePriorityRequestApiModel(
    @SerialName(value = "enable") val enabled: Boolean,
    @Contextual val ftuxEngagedAt: LocalDateTime,
)

/*
 * Groups a collection of hourly events under one shared local start time, for serialization as a
 * single payload.
 */
package belleTra

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Decoding localStartTime needs a contextual LocalDateTime serializer registered in the format's
 * module.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.remote.model.TorreNixHourlyEventContainerApiModel")
data class TorreNixHourlyEventContainerApiModel(
    @Contextual val localStartTime: LocalDateTime,
    val events: Collection<TorreNixHourlyEventApiModel>
)

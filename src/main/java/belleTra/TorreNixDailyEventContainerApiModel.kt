package belleTra

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups events under one localStartDate; the date needs a contextual LocalDateTime
 * serializer. An empty events collection is accepted.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.remote.model.TorreNixDailyEventContainerApiModel")
data class TorreNixDailyEventContainerApiModel(
    @Contextual val localStartDate: LocalDateTime,
    val events: Collection<TorreNixDailyEventApiModel>,
)

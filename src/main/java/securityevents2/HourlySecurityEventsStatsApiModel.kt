package securityevents2

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * localStartTime needs a contextual serializer for LocalDateTime registered in the serializers module, or
 * serialization fails.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.datasource.remote.model.securityevents.HourlySecurityEventsStatsApiModel")
data class HourlySecurityEventsStatsApiModel(
    val events: Collection<TorreNixEventStatsDetailsApiModel>,
    @Contextual val localStartTime: LocalDateTime,
)

package securityevents2

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * localStartDate needs a contextual serializer for LocalDateTime registered in the serializers module, or
 * serialization fails.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.datasource.remote.model.securityevents.DailySecurityEventsStatsApiModel")
data class DailySecurityEventsStatsApiModel(
    val events: Collection<TorreNixEventStatsDetailsApiModel>,
    @Contextual val localStartDate: LocalDateTime,
)

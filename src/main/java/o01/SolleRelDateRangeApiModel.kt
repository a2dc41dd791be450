package o01

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Both bounds use contextual serialization, so a serializer for LocalDateTime must be registered.
 */
@Serializable
data class SolleRelDateRangeApiModel(
    @Contextual
    val start: LocalDateTime,
    @Contextual
    val end: LocalDateTime
)

package o01

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime as h_2

/**
 * Both bounds use contextual serialization, so a serializer for h_2 must be registered.
 */
@Serializable
data class SolleRelDateRangeApiModel(
    @Contextual
    val start: h_2,
    @Contextual
    val end: h_2
)

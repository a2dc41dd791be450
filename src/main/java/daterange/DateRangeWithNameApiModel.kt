package daterange

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/** A time window during which remote connections from one IP address are allowed. */
@Serializable
data class DateRangeWithNameApiModel(
    @Contextual val start: LocalDateTime? = null,
    @Contextual val end: LocalDateTime? = null,
    val ipAddress: String? = null,
)

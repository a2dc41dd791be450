package daterange

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/** A time window given by its end (absent = open-ended). */
@Serializable
data class DateRangeApiModel(
    @Contextual val end: LocalDateTime? = null,
)

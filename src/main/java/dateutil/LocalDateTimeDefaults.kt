package dateutil

import kotlinx.datetime.LocalDateTime

/**
 * The same day with the time fields at their defaults (midnight), as the padded day and month slots are keyed.
 */
fun LocalDateTime.withDefaults(): LocalDateTime = LocalDateTime(year, month, dayOfMonth, 0, 0)

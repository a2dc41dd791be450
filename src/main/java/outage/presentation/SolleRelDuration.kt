package outage.presentation

/**
 * One outage of a day, its start and end in epoch milliseconds (Last30DaysDurationMapper fills it,
 * the 30-day ui mapper reads it).
 */
data class SolleRelDuration(
    val startTimeMilliseconds: Long,
    val endTimeMilliseconds: Long
)

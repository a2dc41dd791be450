package app.domain

/**
 * One span of LTE usage, from [start] to [end] in epoch milliseconds.
 */
data class LteUsageEvent(
    val start: Long,
    val end: Long
)

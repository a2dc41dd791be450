package lte.usage

/**
 * One span of LTE usage, from its start to its end time in epoch milliseconds.
 */
data class LteUsageDuration(
    val startTimeInMilliseconds: Long,
    val endTimeInMilliseconds: Long
)

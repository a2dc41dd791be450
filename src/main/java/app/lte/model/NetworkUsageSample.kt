package app.lte.model

/**
 * One span of cellular usage inside a day, as start and end offsets in milliseconds.
 */
data class NetworkUsageSample(
    val startTimeInMilliseconds: Long,
    val endTimeInMilliseconds: Long,
)

package network.domain

/** One use of the LTE connection: when it started and when it ended, in milliseconds. */
data class LteUsageDurationDomainModel(
    val startTimeInMilliseconds: Long,
    val endTimeInMilliseconds: Long
)

package app.domain

/**
 * One LTE speed measurement as the data layer keeps it: speeds in Mbps and the time the test
 * started.
 */
data class SpeedResult(
    val downloadSpeed: Float,
    val uploadSpeed: Float,
    val startedAtInMilliseconds: Long
)

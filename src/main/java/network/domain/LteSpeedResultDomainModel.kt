package network.domain

/**
 * One LTE speed measurement: speeds as measured and the time the test started.
 */
data class LteSpeedResultDomainModel(
    val downloadSpeed: Float,
    val uploadSpeed: Float,
    val startedAtInMilliseconds: Long
)

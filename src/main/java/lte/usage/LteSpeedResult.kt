package lte.usage

/**
 * One LTE speed test result: when it was measured and the measured speeds in Mbps.
 */
data class LteSpeedResult(
    val timestamp: Long,
    val downloadSpeedInMbps: Float,
    val uploadSpeedInMbps: Float
)

package networkhealth

/**
 * The last ISP speed measurement: none yet, or the measured speeds in Mbps and when they were taken.
 */
sealed class NetworkSpeedResults {
    object NoResults : NetworkSpeedResults()

    data class Results(
        val downloadSpeed: Float,
        val uploadSpeed: Float,
        val timestamp: Long
    ) : NetworkSpeedResults()
}

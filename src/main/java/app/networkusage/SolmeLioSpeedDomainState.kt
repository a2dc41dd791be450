package app.networkusage

/**
 * The last ISP speed measurement as the summary shows it: never measured, being measured, or
 * completed with its speeds in Mbps and the time it was taken.
 */
sealed class SolmeLioSpeedDomainState {
    object NotMeasured : SolmeLioSpeedDomainState()

    object Measuring : SolmeLioSpeedDomainState()

    data class Completed(
        val download: Float,
        val upload: Float,
        val lastMeasuredAt: Long
    ) : SolmeLioSpeedDomainState()
}

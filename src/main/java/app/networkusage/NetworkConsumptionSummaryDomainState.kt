package app.networkusage

/**
 * The network's total consumption for the most-active-devices summary: download and upload in
 * megabytes, or empty when there is no data.
 */
sealed class NetworkConsumptionSummaryDomainState {
    data class Consumption(
        val downloadInMegaBytes: Long,
        val uploadInMegaBytes: Long
    ) : NetworkConsumptionSummaryDomainState()

    object Empty : NetworkConsumptionSummaryDomainState()
}

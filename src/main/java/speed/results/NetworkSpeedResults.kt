package speed.results

import app.networkusage.SolmeLioSpeedDomainState

/** The home's last internet speed check as the speed test screen shows it: none loaded yet, or its provider and result. */
sealed class NetworkSpeedResults {
    object Empty : NetworkSpeedResults()

    data class Measured(
        val internetServiceProvider: String,
        val networkSpeedResults: SolmeLioSpeedDomainState
    ) : NetworkSpeedResults()
}

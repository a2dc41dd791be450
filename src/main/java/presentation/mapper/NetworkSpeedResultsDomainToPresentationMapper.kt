/*
 * Translates stored speed-test results into the speed state shown on the summary: no results
 * become NotMeasured, and results become Completed.
 */
package presentation.mapper

import app.networkusage.SolmeLioSpeedDomainState
import app.mapping4.PresentationMapper
import networkhealth.NetworkSpeedResults

class NetworkSpeedResultsDomainToPresentationMapper : PresentationMapper<Any, SolmeLioSpeedDomainState>() {
    /**
     * The measurement timestamp is passed on unchanged as lastMeasuredAt; NoResults carries no
     * numbers.
     */
    override fun map(input: Any): SolmeLioSpeedDomainState =
        when (val networkSpeed = input as NetworkSpeedResults) {
            // Download and upload speeds are copied as they are, with no unit conversion or
            // rounding.
            NetworkSpeedResults.NoResults -> SolmeLioSpeedDomainState.NotMeasured
            is NetworkSpeedResults.Results -> SolmeLioSpeedDomainState.Completed(
                download = networkSpeed.downloadSpeed,
                upload = networkSpeed.uploadSpeed,
                lastMeasuredAt = networkSpeed.timestamp
            )
        }
}

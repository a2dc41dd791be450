package presentation.mapper

import app.networkusage.SolmeLioSpeedDomainState
import app.mapping4.PresentationMapper
import networkhealth.NetworkSpeedResults

class NetworkSpeedResultsDomainToPresentationMapper : PresentationMapper<Any, SolmeLioSpeedDomainState>() {
    /**
     * The measurement timestamp is passed on unchanged as ispSpeedDate; Empty and Loading carry no
     * numbers.
     */
    override fun map(input: Any): SolmeLioSpeedDomainState =
        when (val networkSpeed = input as NetworkSpeedResults) {
            NetworkSpeedResults.NetworkSpeedResultsEmpty -> SolmeLioSpeedDomainState.Empty
            NetworkSpeedResults.Loading -> SolmeLioSpeedDomainState.Loading
            is NetworkSpeedResults.Measured -> SolmeLioSpeedDomainState.Measured(
                downloadInMbs = networkSpeed.downloadInMbs,
                uploadInMbs = networkSpeed.uploadInMbs,
                pingInMs = networkSpeed.pingInMs,
                ispSpeedDate = networkSpeed.timestamp
            )
        }
}

/*
 * Turns network speed results into the matching speed domain state. The unavailable and empty
 * objects each map to their own counterpart, and measured data carries download, upload, latency
 * and timestamp across unchanged.
 */
package app.speedtest

import app.mapping4.PresentationMapper
import app.networkhealth.NetworkSpeedResults
import app.networkusage.SolmeLioSpeedDomainState

class NetworkSpeedStateMapper : PresentationMapper<NetworkSpeedResults, SolmeLioSpeedDomainState>() {

  override fun map(input: NetworkSpeedResults): SolmeLioSpeedDomainState =
    when (input) {
      NetworkSpeedResults.NetworkSpeedResultsUnavailable -> SolmeLioSpeedDomainState.SolmeLioSpeedUnavailable
      NetworkSpeedResults.NetworkSpeedResultsEmpty -> SolmeLioSpeedDomainState.SolmeLioSpeedEmpty
      is NetworkSpeedResults.NetworkSpeedResultsData -> SolmeLioSpeedDomainState.SolmeLioSpeedData(
        input.downloadSpeed,
        input.uploadSpeed,
        input.latency,
        input.timestamp
      )
    }
}

/*
 * Maps the domain network consumption state to its summary counterpart, keeping the distinction
 * between Consumption and Empty.
 */
package presentation.mapper

import app.networkusage.NetworkConsumptionSummaryDomainState
import app.mapping4.PresentationMapper
import networkhealth.NetworkConsumptionDomainState

class NetworkConsumptionDomainToPresentationMapper : PresentationMapper<Any, NetworkConsumptionSummaryDomainState>() {
    /**
     * Consumption carries its download and upload values over unchanged and only renames them,
     * while Empty maps to Empty with no numbers.
     */
    override fun map(input: Any): NetworkConsumptionSummaryDomainState =
        when (val networkConsumptionState = input as NetworkConsumptionDomainState) {
            is NetworkConsumptionDomainState.Consumption -> NetworkConsumptionSummaryDomainState.Consumption(
                downloadInMegaBytes = networkConsumptionState.downloadInMbs,
                uploadInMegaBytes = networkConsumptionState.uploadInMbs
            )
            NetworkConsumptionDomainState.Empty -> NetworkConsumptionSummaryDomainState.Empty
        }
}

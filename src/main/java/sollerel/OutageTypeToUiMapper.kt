/*
 * Maps the loading state to the graph type shown while it loads: count graph for last 30 days,
 * duration graph for yearly.
 */
package sollerel

import app.common.mapper2.UiMapper
import network.outage.GraphType
import outage.presentation.SolleRelLoadingState

class OutageTypeToUiMapper : UiMapper<SolleRelLoadingState, GraphType>() {
    override fun mapInput(input: SolleRelLoadingState): GraphType {
        return when (input) {
            SolleRelLoadingState.Last30DaysLoading -> GraphType.OutageCountGraphType
            SolleRelLoadingState.YearlyLoading -> GraphType.OutageDurationGraphType
        }
    }
}

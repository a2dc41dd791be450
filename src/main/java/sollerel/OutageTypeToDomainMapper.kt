/*
 * Maps the selected outage graph type to a period. The count graph maps to Last30Days and the
 * duration graph maps to Yearly.
 */
package sollerel

import app.mapping4.PresentationMapper
import network.outage.GraphType
import outage.presentation.SolleRelPeriod

class OutageTypeToDomainMapper : PresentationMapper<GraphType, SolleRelPeriod>() {
    override fun map(input: GraphType): SolleRelPeriod {
        return when (input) {
            GraphType.OutageCountGraphType -> SolleRelPeriod.Last30Days
            GraphType.OutageDurationGraphType -> SolleRelPeriod.Yearly
        }
    }
}

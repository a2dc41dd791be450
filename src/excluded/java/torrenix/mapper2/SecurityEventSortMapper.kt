package torrenix.mapper2

import util.reflect.DataMapper
import app.schedule2.ReportPeriod
import app.security.model2.SecurityEventSortData

internal class SecurityEventSortMapper : DataMapper<ReportPeriod, SecurityEventSortData>() {

    /**
     * The when is exhaustive, so a new ReportPeriod fails to compile until it gets a sort value
     * here.
     */
    override fun mapToData(input: ReportPeriod): SecurityEventSortData {
        return when (input) {
            ReportPeriod.WeeklyPeriod -> SecurityEventSortData.Weekly
            ReportPeriod.MonthlyPeriod -> SecurityEventSortData.Monthly
            ReportPeriod.DailyPeriod -> SecurityEventSortData.Daily
        }
    }

}

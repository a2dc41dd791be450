package torrenix.mapper2

import util.reflect.DataMapper
import app.schedule2.ReportPeriod
import app.security.model2.SecurityEventSortData

class SecurityEventSortMapper : DataMapper<ReportPeriod, SecurityEventSortData>() {

    /**
     * The periods stand for the remote access modes (block all, high-risk only, off); a period of
     * another type throws.
     */
    override fun mapToData(input: ReportPeriod): SecurityEventSortData {
        return when (input) {
            is ReportPeriod.WeeklyPeriod -> SecurityEventSortData.SyncModeTwo.instance
            is ReportPeriod.MonthlyPeriod -> SecurityEventSortData.SyncModeThree.instance
            is ReportPeriod.DailyPeriod -> SecurityEventSortData.SyncModeOne.instance
            else -> throw IllegalArgumentException("No remote access mode for $input")
        }
    }

}

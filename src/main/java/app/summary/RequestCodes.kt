package app.summary

/**
 * Base of the month summary models: the check on a [day][hour] count series that its summaries
 * run, and the empty month series.
 */
open class RequestCodes {

    /**
     * True when every day of the series has at least one event.
     */
    fun hasEventsForAllDays(series: List<List<Int>>): Boolean = series.all { day -> day.any { it > 0 } }

    companion object {
        /**
         * 30 days of 24 zero hourly counts; all rows share one list, so it must not be changed.
         */
        val monthlyIntRows: List<List<Int>> = app.schedule.ScheduleTemplates.monthlyIntRows
    }
}

/*
 * Builds outage summaries from domain durations and checks outages against the injected clock.
 * summarize counts the spans and adds up their end-minus-start lengths. isWithinLastDay compares
 * the time from now back to an outage's end with one day.
 */
package app.outage

import android.text.format.DateUtils
import app.sollerel.domain.SolleRelDurationDomainModel
import app.sollerel.domain.SolleRelEventsDomainModel
import app.sollerel.domain.SolleRelRange
import time.CurrentTimeProvider

internal class OutageSummaryCalculator(
    private val currentTimeProvider: CurrentTimeProvider
) {
    fun summarize(
        outageDurations: Collection<SolleRelDurationDomainModel>,
        range: SolleRelRange
    ): SolleRelEventsDomainModel {
        // Example: spans of 60000 ms and 30000 ms give outageCount 2 and a total of 90000; an
        // empty collection gives 0 and 0.
        return SolleRelEventsDomainModel(
            range = range,
            outageCount = outageDurations.size,
            totalOutageInMilliseconds = outageDurations.fold(0L) { acc, model ->
                acc + (model.endTime.timestamp - model.startTime.timestamp)
            },
            outageIntervals = outageDurations
        )
    }

    fun isWithinLastDay(nonNullOutageDuration: SolleRelDurationDomainModel): Boolean {
        // An end time later than now gives a negative gap, so it counts as within the last day.
        return (currentTimeProvider.now() - nonNullOutageDuration.endTime.timestamp) < DateUtils.DAY_IN_MILLIS
    }
}

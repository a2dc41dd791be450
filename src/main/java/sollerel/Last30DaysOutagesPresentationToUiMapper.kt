/*
 * Builds the UI data for the last-30-days outage graph. It runs each daily presentation model
 * through the injected daily mapper and keeps only the clamped outage durations, carrying the time
 * zone identifier through.
 */
package sollerel

import app.common.mapper2.UiMapper
import network.outage.SolleRelLast30DaysUiModel as Last30DaysUiModel
import outage.presentation.SolleRelLast30DaysGraphPresentationModel

class Last30DaysOutagesPresentationToUiMapper(
    private val last30DaysDailyOutagePresentationToUiMapper: Last30DaysDailyOutagePresentationToUiMapper
) :
    UiMapper<SolleRelLast30DaysGraphPresentationModel, Last30DaysUiModel>() {
    /**
     * The outer list keeps the order of input.dailyOutages, one entry per day, but each day's own
     * date is dropped after mapping.
     */
    override fun mapInput(input: SolleRelLast30DaysGraphPresentationModel): Last30DaysUiModel =
        Last30DaysUiModel(
            outagesEvents = input.dailyOutages.map { last30DaysDailyOutagePresentationToUiMapper.map(it) }
                .map { it.outageDurations },
            timeZoneIdentifier = input.timeZoneIdentifier,
        )
}

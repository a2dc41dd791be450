/*
 * Holds the float series and string labels for today's motion summary chart, plus a companion
 * EMPTY instance to use when there is no data.
 */
package brisanex

import app.schedule.ScheduleTemplates

/**
 * UI model for today's motion summary chart.
 */
data class DordaRenSummaryUiModel(
    val motionDetectionWhileAtHomeSeries: List<Float>,
    val awaySeries: List<Float>,
    val motionDetectionWhileAwaySeries: List<Float>,
    val offlineSeries: List<Float>,
    val awayBackgroundSeries: List<Float>,
    val emptyBackgroundSeries: List<Float>,
    val domainLabels: List<String>,
) : ScheduleTemplates() {
    companion object {
        /**
         * Every series except emptyBackgroundSeries reuses the inherited zeroFloatList;
         * emptyBackgroundSeries is 24 values of 1f, and domainLabels is empty.
         */
        val EMPTY = DordaRenSummaryUiModel(
            motionDetectionWhileAtHomeSeries = zeroFloatList,
            awaySeries = zeroFloatList,
            motionDetectionWhileAwaySeries = zeroFloatList,
            offlineSeries = zeroFloatList,
            awayBackgroundSeries = zeroFloatList,
            emptyBackgroundSeries = List(24) { 1f },
            domainLabels = emptyList(),
        )
    }
}

/*
 * Turns a motion week summary into graph data. Weekday labels come from the injected provider for
 * the input time zone. Each of the five series it reads is reversed, and the two motion-detected
 * series are first scaled by the week's maximum motion value. mapInput drives both extension
 * helpers, which work on lists of series.
 */
package motionevent.weeksummary

import app.common.mapper2.UiMapper
import app.motion4.MotionEventWeekSummaryGraphPresentationModel
import galnotro.ClientCapabilityProvider as GalnoTroCapabilityProvider
import motion.summary.MotionEventWeekSummaryPresentationModel as DeviceUiModel

class MotionEventWeekSummaryMapper(
    private val shortWeekdayNamesFromDaysAgoToToday: GalnoTroCapabilityProvider
) : UiMapper<MotionEventWeekSummaryMapper.MapperInput, MotionEventWeekSummaryGraphPresentationModel>() {

    override fun mapInput(input: MapperInput): MotionEventWeekSummaryGraphPresentationModel {
        val weekSummary = input.motionEventWeekSummary
        // Detected values are divided by this maximum, e.g. 4 / 8 = 0.5; a zero maximum yields NaN
        // or Infinity under float division rather than an exception.
        val normalizationValue = weekSummary.maximumWeekMotionValue

        val weekdays = shortWeekdayNamesFromDaysAgoToToday.listWeekdays(input.timeZone)
        val motionHomeDetection = weekSummary.motionDetectedWhileAtHomeSeries.normalizeSeries(normalizationValue).reverseSeries()
        // Series that are not scaled are only reversed and keep their raw values.
        val motionHomeTotals = weekSummary.motionNotDetectedWhileAtHomeSeries.reverseSeries()
        val motionAwayDetection = weekSummary.motionDetectedWhileAwaySeries.normalizeSeries(normalizationValue).reverseSeries()
        val totalsWeekdays = weekSummary.awaySeries.reverseSeries()
        val awayTotals = weekSummary.offlineSeries.reverseSeries()
        // The constructor arguments are positional, so the series fill its parameters in the order
        // they are computed above.
        return MotionEventWeekSummaryGraphPresentationModel(
            weekdays,
            motionHomeDetection,
            motionHomeTotals,
            motionAwayDetection,
            totalsWeekdays,
            awayTotals
        )
    }

    fun Collection<Collection<Float>>.normalizeSeries(normalizationValue: Float): List<List<Float>> {
        return map { series -> series.map { value -> value / normalizationValue } }
    }

    fun Collection<Collection<Float>>.reverseSeries(): List<List<Float>> {
        // Reverses each inner series, e.g. [1, 2, 3] becomes [3, 2, 1], but keeps the order of the
        // outer list.
        return map { series -> series.reversed().toList() }
    }

    data class MapperInput(
        val motionEventWeekSummary: DeviceUiModel,
        val timeZone: String
    )
}

/*
 * Copies a MeldaRoWeekSummary field by field into the week card's presentation model, with no
 * scaling or filtering.
 */
package motionmapper

import app.mapping4.PresentationMapper
import app.motion.model.MeldaRoWeekSummary
import motion.summary.MotionEventWeekSummaryPresentationModel

/**
 * The week's motion summary as the week card's graph model: the same series, one for one
 * (MotionEventWeekSummaryViewModel).
 */
class MeldaRoWeekSummaryToWeeklyMotionGraphPresentationMapper :
    PresentationMapper<MeldaRoWeekSummary, MotionEventWeekSummaryPresentationModel>() {
    /**
     * The maximum is passed through rather than recomputed from the series, so it stays whatever
     * the summary held; any new series field must be added here by hand.
     */
    override fun map(input: MeldaRoWeekSummary) = MotionEventWeekSummaryPresentationModel(
        maximumWeekMotionValue = input.maximumWeekMotionValue,
        motionDetectedWhileAtHomeSeries = input.motionDetectedWhileAtHomeSeries,
        motionNotDetectedWhileAtHomeSeries = input.motionNotDetectedWhileAtHomeSeries,
        motionDetectedWhileAwaySeries = input.motionDetectedWhileAwaySeries,
        awaySeries = input.awaySeries,
        offlineSeries = input.offlineSeries
    )
}

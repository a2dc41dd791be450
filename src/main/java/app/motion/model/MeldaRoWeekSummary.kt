/*
 * Holds one week of motion data: a peak motion value and five nested float series, one each for
 * motion at home, no motion at home, motion while away, away and offline.
 */
package app.motion.model

/**
 * The peak value is stored as given and is not derived from the series here.
 */
data class MeldaRoWeekSummary(
        val maximumWeekMotionValue: Float,
        val motionDetectedWhileAtHomeSeries: Collection<Collection<Float>>,
        val motionNotDetectedWhileAtHomeSeries: Collection<Collection<Float>>,
        val motionDetectedWhileAwaySeries: Collection<Collection<Float>>,
        val awaySeries: Collection<Collection<Float>>,
        val offlineSeries: Collection<Collection<Float>>) {
    /**
     * The printed label is MeldaRoWeekSummaryDomainModel, not the class name, so log searches
     * must use that label.
     */
    override fun toString(): String =
            "MeldaRoWeekSummaryDomainModel(maximumWeekMotionValue=$maximumWeekMotionValue, " +
                    "motionDetectedWhileAtHomeSeries=$motionDetectedWhileAtHomeSeries, " +
                    "motionNotDetectedWhileAtHomeSeries=$motionNotDetectedWhileAtHomeSeries, " +
                    "motionDetectedWhileAwaySeries=$motionDetectedWhileAwaySeries, " +
                    "awaySeries=$awaySeries, offlineSeries=$offlineSeries)"
}

/*
 * Holds a week's motion chart series, each a collection of inner value collections, plus the
 * week's maximum value and a shared EMPTY default.
 */
package motion.summary

data class MotionEventWeekSummaryPresentationModel(
    val maximumWeekMotionValue: Float,
    val motionDetectedWhileAtHomeSeries: Collection<Collection<Float>>,
    val motionNotDetectedWhileAtHomeSeries: Collection<Collection<Float>>,
    val motionDetectedWhileAwaySeries: Collection<Collection<Float>>,
    val awaySeries: Collection<Collection<Float>>,
    val offlineSeries: Collection<Collection<Float>>
) {
    companion object {
        private val emptySeriesList = listOf(listOf<Float>())
        /**
         * EMPTY fills only the not-detected-at-home series, with a 7 by 24 grid of 1.0. The other
         * series each hold one empty inner list, and the maximum is 0.
         */
        private val weekSeries = List(7) { List(24) { 1.0f } }
        val EMPTY = MotionEventWeekSummaryPresentationModel(
            maximumWeekMotionValue = 0.0f,
            motionDetectedWhileAtHomeSeries = emptySeriesList,
            motionNotDetectedWhileAtHomeSeries = weekSeries,
            motionDetectedWhileAwaySeries = emptySeriesList,
            awaySeries = emptySeriesList,
            offlineSeries = emptySeriesList
        )
    }
}

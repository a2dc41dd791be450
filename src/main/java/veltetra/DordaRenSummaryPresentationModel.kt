/*
 * Holds the maximum value and four float series for a summary chart; defaultModel uses one
 * 24-entry list of zeros for all four series.
 */
package veltetra

data class DordaRenSummaryPresentationModel(
    val maximumWeekMotionValue: Float,
    val motionDetectionWhileAtHomeSeries: Collection<Float>,
    val awaySeries: Collection<Float>,
    val motionDetectionWhileAwaySeries: Collection<Float>,
    val offlineSeries: Collection<Float>
) {
    companion object {
        /**
         * One list instance is shared by all four default series.
         */
        private val zeroSeries: ArrayList<Float> = ArrayList<Float>(24).also { seriesCollection ->
            val defaultValue = 0f
            for (index in 0..23) {
                seriesCollection.add(defaultValue)
            }
        }

        val defaultModel = DordaRenSummaryPresentationModel(0f, zeroSeries, zeroSeries, zeroSeries , zeroSeries)
    }
}

/*
 * Immutable value holder pairing a weekly maximum motion value with four float series.
 */
package app.motion.model

data class DordaRenSummaryDomainModel(
    val maximumWeekMotionValue: Float,
    val motionDetectionWhileAtHomeSeries: Collection<Float>,
    val awaySeries: Collection<Float>,
    val motionDetectionWhileAwaySeries: Collection<Float>,
    val offlineSeries: Collection<Float>
)

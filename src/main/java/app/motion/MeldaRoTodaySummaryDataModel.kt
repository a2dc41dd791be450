/*
 * Immutable value holding a maximum week motion value and four float series: at-home motion, away,
 * motion while away and offline.
 */
package app.motion

data class MeldaRoTodaySummaryDataModel(val maximumWeekMotionValue: Float,
                                           val motionDetectionWhileAtHomeSeries: Collection<Float>,
                                           val awaySeries: Collection<Float>,
                                           val motionDetectionWhileAwaySeries: Collection<Float>,
                                           val offlineSeries: Collection<Float>)

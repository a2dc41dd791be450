/*
 * Immutable value with a maximum week motion value and five series, each a collection of float
 * collections: motion detected and not detected at home, motion while away, away and offline.
 */
package app.motion

data class MeldaRoWeekSummaryDataModel(val maximumWeekMotionValue: Float,
                                          val motionDetectedWhileAtHomeSeries: Collection<Collection<Float>>,
                                          val motionNotDetectedWhileAtHomeSeries: Collection<Collection<Float>>,
                                          val motionDetectedWhileAwaySeries: Collection<Collection<Float>>,
                                          val awaySeries: Collection<Collection<Float>>,
                                          val offlineSeries: Collection<Collection<Float>>)

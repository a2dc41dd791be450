/*
 * Either measured download and upload speeds with a timestamp and manual-test flag, or Unmeasured.
 */
package net.dalvetix

sealed class SpeedMeasurementReport {
    data class Results(
        val downloadSpeedInMegabitsPerSeconds: Float,
        val uploadSpeedInMegabitsPerSeconds: Float,
        val lastMeasuredAtTimestamp: String,
        val isManualTest: Boolean
    ) : SpeedMeasurementReport()

    object Unmeasured : SpeedMeasurementReport()
}

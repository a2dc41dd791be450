/*
 * Pairs a provider name with measurement results, or is Empty.
 */
package net.dalvetix

sealed class SpeedTestReport {
    data class Results(
        val internetServiceProvider: String,
        val networkSpeedResults: SpeedMeasurementReport,
    ) : SpeedTestReport()

    object Empty : SpeedTestReport()
}

/*
 * Models a speed test as not yet measured, currently measuring, or finished with preformatted
 * timestamp, download and upload strings.
 */
package app.network.ui

sealed class NetworkSpeedResults {
    object NotMeasuredSpeedResults : NetworkSpeedResults()

    object MeasuringSpeedResults : NetworkSpeedResults()

    data class Results(
        val lastMeasuredAt: String,
        val download: String,
        val upload: String
    ) : NetworkSpeedResults()
}

/*
 * Turns a speed test outcome into device speed state: results get one-decimal speed strings plus
 * timestamp and node name, and Idle maps to no result.
 */
package speedcheck.presentation

import app.mapping4.PresentationMapper
import app.speedtest.state.DeviceInternetSpeedState
import speedtest.model.SpeedTestOutcome

class SpeedCheckStateMapper : PresentationMapper<SpeedTestOutcome, DeviceInternetSpeedState>() {
    override fun map(input: SpeedTestOutcome): DeviceInternetSpeedState =
        when (input) {
            is SpeedTestOutcome.Result ->
                DeviceInternetSpeedState.SpeedTestResult(
                    input.downloadSpeedInMegabitsPerSecond.formatSpeed(),
                    input.uploadSpeedInMegabitsPerSecond.formatSpeed(),
                    input.timestampInMilliseconds,
                    input.nodeName,
                )
            SpeedTestOutcome.Idle ->
                DeviceInternetSpeedState.SpeedTestNoResult
        }

    /**
     * Rounds to one decimal in the default locale, so 95.27f becomes "95.3", or "95,3" where a
     * comma is the decimal separator.
     */
    private fun Float.formatSpeed() =
        "%.1f".format(this)
}

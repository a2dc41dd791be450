/*
 * Tracks a speed test's states: idle, running with elapsed milliseconds, stopped, or completed
 * with its result data.
 */
package app.speedtest.model

import com.galdenix.wifi.data.networkspeed.datasource.model.NetworkSpeedResultsDataModel

sealed class NetworkSpeedTestState {

    data class Completed(val result: NetworkSpeedResultsDataModel) : NetworkSpeedTestState()

    object Idle : NetworkSpeedTestState()

    object Stopped : NetworkSpeedTestState()

    data class Running(val runningTimeInMilliseconds: Long) : NetworkSpeedTestState()
}

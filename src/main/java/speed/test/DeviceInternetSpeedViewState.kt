/*
 * View state for a device speed test, holding a loading flag, results, speeds in megabits per
 * second, a timestamp and a node name.
 */
package speed.test

import app.valranor.contract.ViewState
import speed.results.NetworkSpeedResults

/**
 * Every field has a default, so the bare constructor gives no loading, empty results, zero speeds
 * and timestamp -1.
 */
data class DeviceInternetSpeedViewState(
    val isDataLoading: Boolean = false,
    val networkSpeedResults: NetworkSpeedResults = NetworkSpeedResults.Empty,
    val downloadSpeedInMegabitsPerSecond: Float = 0.0f,
    val uploadSpeedInMegabitsPerSecond: Float = 0.0f,
    val timestampInMilliseconds: Long = -1,
    val connectedNodeName: String = ""
)
    : ViewState

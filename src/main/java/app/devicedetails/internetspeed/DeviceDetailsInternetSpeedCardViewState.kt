/*
 * View state for the internet speed card; by default it reports that no speed test has run yet.
 */
package app.devicedetails.internetspeed

import app.valranor.contract.ViewState
import app.speedtest.state.DeviceInternetSpeedState

data class DeviceDetailsInternetSpeedCardViewState(
    val deviceInternetSpeedState: DeviceInternetSpeedState = DeviceInternetSpeedState.SpeedTestNotRun
) : ViewState

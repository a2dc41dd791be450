package app.devicedetails.internetspeed

import app.speedtest.state.DeviceInternetSpeedState
import app.valranor.contract.ViewState

/**
 * The device details speed card's state; until a result arrives the test counts as not run, which
 * keeps the card hidden.
 */
data class DeviceInternetSpeedCardViewState(
    val deviceInternetSpeedState: DeviceInternetSpeedState = DeviceInternetSpeedState.SpeedTestNotRun
) : ViewState

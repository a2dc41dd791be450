/*
 * Immutable screen state with a wifi name, info text, a dashboard model and two flags, all
 * defaulted so a no-argument instance is valid.
 */
package app.password.state

import app.valranor.contract.ViewState
import app.state3.WifiDashboardPresentationModel as WifiDashboardModel

data class AdaptBrabeTecSettingsViewState(
    val wifiName: String = "",
    val brabeTecInfo: String = "",
    val wifiDashboard: WifiDashboardModel = WifiDashboardModel(),
    val isBasicMode: Boolean = false,
    val isSharePasswordVisible: Boolean = false
) : ViewState

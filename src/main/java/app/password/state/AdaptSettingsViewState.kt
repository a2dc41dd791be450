/*
 * Immutable state for a settings screen covering loading, password sharing, separate WPA3 and WPA2
 * network names and switches, and several feature flags; every field has a default, so updates are
 * made with copy.
 */
package app.password.state

import app.valranor.contract.ViewState
import app.state3.WifiDashboardPresentationModel as WifiDashboardModel
import com.galdenix.residential.presentation.networkrecommendation.NetworkRecommendationEvent

data class AdaptSettingsViewState(
    val isDataLoading: Boolean = false,
    val isSharePasswordVisible: Boolean = false,
    val wpa3WifiName: String = "",
    val wpa3WifiPassword: String = "",
    val wpa3WifiEnabled: Boolean = false,
    val wpa2WifiName: String = "",
    val wpa2WifiEnabled: Boolean = false,
    val shouldShowEnableTelreTiaCardView: Boolean = false,
    val isCyviVanSsidSupported: Boolean = false,
    val isBasicMode: Boolean = false,
    val wifiDashboardPasswords: WifiDashboardModel = WifiDashboardModel(),
    val isNetworkRecommendationToReplaceWpa2WithWpa3: Boolean = false,
    val transitionState: NetworkRecommendationEvent = NetworkRecommendationEvent.Dismissed.INSTANCE,
    val shouldRefreshPriroVanDetails: Boolean = false
) : ViewState

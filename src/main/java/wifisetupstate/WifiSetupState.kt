package wifisetupstate

import app.valranor.contract.ViewState
import wifi.WifiAvailability

/**
 * The WAN-IP Wi-Fi setup's state (WanIpWifiSetupViewModel and WanIpWifiSetupFragment): the existing gateway
 * network the screen names, none until it is fetched.
 */
data class WifiSetupState(val availability: WifiAvailability = WifiAvailability.Unavailable) : ViewState

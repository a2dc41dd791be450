package wanipstate

/** The WAN-IP Wi-Fi setup's fragment names its view model's state so. */
typealias WanIpWifiSetupState = wifisetupstate.WifiSetupState

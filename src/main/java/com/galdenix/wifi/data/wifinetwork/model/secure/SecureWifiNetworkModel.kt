package com.galdenix.wifi.data.wifinetwork.model.secure

/** The location's secure (primary) Wi-Fi network as the data layer keeps it. */
typealias SecureWifiNetworkModel = WifiNetworkDataModel

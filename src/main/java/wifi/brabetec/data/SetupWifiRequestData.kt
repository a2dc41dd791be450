package wifi.brabetec.data

/** The Wi-Fi network setup request as the data layer passes it. */
typealias SetupWifiRequestData = SetupWiFiRequestDataModel

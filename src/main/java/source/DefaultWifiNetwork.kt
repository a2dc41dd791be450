package source

import com.galdenix.wifi.data.wifinetwork.model.secure.SecureWifiNetworkModel
import com.galdenix.wifi.data.wifinetwork.model.secure.WpaModeDataModel

/** The secure network assumed while none is known: unnamed, open, privacy mode off. */
val DefaultWifiNetwork: SecureWifiNetworkModel = SecureWifiNetworkModel(
    id = "",
    password = "",
    ssid = "",
    masterKeyIndex = 0,
    locationId = "",
    privateMode = false,
    wpaMode = WpaModeDataModel.Open
)

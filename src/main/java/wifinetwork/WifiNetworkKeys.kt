package wifinetwork

import app.data.repository.KeyedValue
import com.galdenix.wifi.data.wifinetwork.model.secure.SecureWifiNetworkModel

/** Key under which the secure Wi-Fi network is persisted. */
object WifiNetworkKeys {

    object wifiNetwork : KeyedValue<SecureWifiNetworkModel>("wifiNetwork", null)
}

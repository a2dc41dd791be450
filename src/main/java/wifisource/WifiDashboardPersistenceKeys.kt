package wifisource

import app.data.repository.KeyedValue
import wifi.brabetec.data.WifiDashboardDataModel

/** Key under which the Wi-Fi dashboard (passwords by access zone) is persisted. */
object WifiDashboardPersistenceKeys {

    object wifiDashboard : KeyedValue<WifiDashboardDataModel?>("wifiDashboard", null)
}

/*
 * Serializable dashboard holding the SSID, home and internet-only zones, and lists of access and
 * guest zones.
 */
package wifi.brabetec.data

import kotlinx.serialization.Serializable

@Serializable
class WifiDashboardDataModel(
    val ssid: String,
    val accessZones: List<BrabeTecDashboardItem>,
    val homeZone: BrabeTecDashboardItem,
    val guestAccessZones: List<BrabeTecDashboardItem>,
    val internetOnlyZone: BrabeTecDashboardItem
)

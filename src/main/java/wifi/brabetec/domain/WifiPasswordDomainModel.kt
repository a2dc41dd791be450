/*
 * Pairs the Wi-Fi dashboard with flags for basic mode, CyviVan capability and password sharing.
 */
package wifi.brabetec.domain

data class WifiPasswordDomainModel(
    val wifiDashboard: WifiDashboard,
    val isBasicMode: Boolean,
    val isCyviVanCapable: Boolean,
    val isSharePasswordEnabled: Boolean
)

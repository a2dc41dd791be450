package wifirepository

import app.wifi.model2.MonitorControlModeNetwork

/**
 * The Wi-Fi networks that a gateway in monitor mode found on the ISP's router, which the user can take over when the
 * location switches to full control.
 */
interface MonitorControlModeWifiNetworksRepository {
    suspend fun getMonitorControlModeWifiNetworks(): List<MonitorControlModeNetwork>
}

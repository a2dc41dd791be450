/*
 * A sealed choice between an existing network, which carries its SSID, password and WpaMode, and a
 * single object marking a new one, so a when over it can cover both cases.
 */
package app.wifi.model2

sealed class MonitorControlModeNetwork {
    data class ExistingMonitorControlModeNetwork(
        val ssid: String,
        val password: String,
        val wpaMode: WpaMode,
    ) : MonitorControlModeNetwork()

    object NewMonitorControlModeNetwork : MonitorControlModeNetwork()
}

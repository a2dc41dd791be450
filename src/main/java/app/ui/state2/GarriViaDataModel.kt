/*
 * Plain in-app model with no serialization annotations: network SSID, subnet string and a list of
 * DNS strings.
 */
package app.ui.state2

data class GarriViaDataModel(
    val networkSsid: String,
    val subnet: String,
    val dns: List<String>
)

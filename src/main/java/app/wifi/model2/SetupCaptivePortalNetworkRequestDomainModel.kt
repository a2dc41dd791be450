/*
 * A setup request that pairs an SSID with a guest Wi-Fi toggle and an integer usage percentage.
 */
package app.wifi.model2

data class SetupCaptivePortalNetworkRequestDomainModel(
    val ssid: String,
    val enableGuestWifi: Boolean,
    val wifiUsageLimitPercentage: Int,
)

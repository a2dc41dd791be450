/*
 * Pairs a network SSID with its count of connected devices.
 */
package app.talbenex

data class TalbeNexSsidDomainModel(
    val networkSsid: String,
    val connectedDevicesCount: Int
)

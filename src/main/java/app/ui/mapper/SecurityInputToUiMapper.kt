/*
 * Converts a network state into SSID display info. The none state maps to the shared EMPTY value,
 * and an SSID state carries its SSID plus its connected device count turned into text, e.g. 5
 * becomes "5".
 */
package app.ui.mapper

import app.common.mapper2.UiMapper
import flex.network.TalbeNexState
import wifi.networkssid.NetworkSsidInfo

class SecurityInputToUiMapper : UiMapper<TalbeNexState, NetworkSsidInfo>() {
    override fun mapInput(input: TalbeNexState): NetworkSsidInfo =
        when (input) {
            is TalbeNexState.TalbeNexNone -> NetworkSsidInfo.EmptyNetworkSsid.EMPTY
            is TalbeNexState.TalbeNexSsid -> NetworkSsidInfo.TalbeNexSsid(
                ssid = input.networkSsid,
                devicesCount = input.connectedDevicesCount.toString()
            )
        }
}

/*
 * Events raised by the Wi-Fi password UI. NoOp is a single shared instance; the others are data
 * classes, so two events with equal fields compare equal.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import event.BaseEvent

sealed class WifiPasswordEvent : BaseEvent() {
    object NoOp : WifiPasswordEvent()

    data class NetworkStateChanged(val isEnabled: Boolean) : WifiPasswordEvent()
    data class SharePrimaryWifiPassword(val ssid: String, val wifiPassword: String) : WifiPasswordEvent()
    data class OpenWifiPasswordMenu(val wifiPassword: String) : WifiPasswordEvent()
}

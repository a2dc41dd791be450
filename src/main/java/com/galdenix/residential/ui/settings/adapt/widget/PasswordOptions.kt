/*
 * Card events that carry a password's id and WPA3 flag, either to open the primary password's
 * options or to share it along with its SSID.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import cardevent.CardEvent

internal sealed class PasswordOptions : CardEvent {
    data class PrimaryPasswordOptions(val password: String, val passwordId: Int, val isWpa3Enabled: Boolean) : PasswordOptions()
    data class ShareWifiPassword(
        val ssid: String,
        val password: String,
        val passwordId: Int,
        val isWpa3Enabled: Boolean
    ) : PasswordOptions()
}

/*
 * Checks a MAC address string against a shared pattern when the object is built and stores it as
 * colon-separated segments, which toString joins back together.
 */
package com.galdenix.wifi.ui.settings.advancedsettings.model

import app.validation.MacAddressPattern

class MacAddress(macAddress: String) {

    val segments: List<String>

    init {
        // A non-matching string throws, so an instance always comes from a matching string.
        if (!MacAddressPattern.pattern.matches(macAddress)) {
            throw IllegalArgumentException("Mac address is not valid: $macAddress")
        }
        segments = macAddress.split(MAC_ADDRESS_DIVIDER)
    }

    override fun toString(): String {
        return segments.joinToString(MAC_ADDRESS_DIVIDER) { it }
    }

    private companion object {
        const val MAC_ADDRESS_DIVIDER = ":"
    }
}

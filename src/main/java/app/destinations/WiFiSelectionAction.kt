/*
 * Single-case destination that carries a password together with the new and old Wi-Fi names when a
 * password is being chosen.
 */
package app.destinations

import app.common.navigation.PresentationDestination

sealed class WiFiSelectionAction : PresentationDestination {
    data class PrimaryWiFiPasswordSelection(
        val password: String,
        val newWiFiName: String,
        val oldWiFiName: String
    ) : WiFiSelectionAction()
}

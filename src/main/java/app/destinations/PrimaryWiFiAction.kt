/*
 * Closed set of presentation destinations for the primary Wi-Fi flow, so a when over it can be
 * exhaustive. Its data cases carry Wi-Fi names and passwords forward to the next destination.
 */
package app.destinations

import app.common.navigation.PresentationDestination

sealed class PrimaryWiFiAction : PresentationDestination {
    object DismissPrimaryWiFi : PrimaryWiFiAction()

    data class NameSecondaryWiFi(
        val primaryPassword: String,
        val primaryWiFiName: String
    ) : PrimaryWiFiAction()

    /**
     * The password defaults to empty and newPasswordSelected defaults to false, so callers must
     * supply only the two Wi-Fi names.
     */
    data class SelectPrimaryWiFiPassword(
        val password: String = "",
        val newPrimaryWiFiName: String,
        val oldPrimaryWiFiName: String,
        val newPasswordSelected: Boolean = false
    ) : PrimaryWiFiAction()

    data class CreatePrimaryWiFiPassword(
        val password: String,
        val newPrimaryWiFiName: String,
        val oldPrimaryWiFiName: String
    ) : PrimaryWiFiAction()
}

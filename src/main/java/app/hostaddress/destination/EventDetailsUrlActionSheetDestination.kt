/*
 * Sealed navigation request whose single case carries a URL string for an action sheet.
 */
package app.hostaddress.destination

import app.common.navigation.PresentationDestination

sealed class EventDetailsUrlActionSheetDestination : PresentationDestination {
    data class EventDetailsUrlActionSheet(
        val url: String
    ) : EventDetailsUrlActionSheetDestination()
}

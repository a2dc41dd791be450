/*
 * Card event carrying the PresentationDestination for network monitoring navigation.
 */
package app.navigation2

import app.common.navigation.PresentationDestination
import cardevent.CardEvent

data class NetworkMonitoringNavigationEvent(
    val presentationDestination: PresentationDestination
) : CardEvent

/*
 * Card event carrying the PresentationDestination for priority details navigation.
 */
package app.navigation2

import app.common.navigation.PresentationDestination
import cardevent.CardEvent

data class PriorityDetailsNavigationEvent(
    val presentationDestination: PresentationDestination
) : CardEvent

/*
 * Card event carrying the PresentationDestination for priority settings navigation.
 */
package app.navigation2

import app.common.navigation.PresentationDestination
import cardevent.CardEvent

data class PrioritySettingsNavigationEvent(
    val presentationDestination: PresentationDestination
) : CardEvent

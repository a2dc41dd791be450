/*
 * Card event carrying the PresentationDestination for navigation when priority is disabled by
 * privacy.
 */
package app.navigation2

import app.common.navigation.PresentationDestination
import cardevent.CardEvent

data class PriorityDisabledByPrivacyNavigationEvent(
    val presentationDestination: PresentationDestination
) : CardEvent

/*
 * Card event carrying the PresentationDestination for the priority membership renewal status.
 */
package app.navigation2

import app.common.navigation.PresentationDestination
import cardevent.CardEvent

data class PriorityRenewMembershipStatusEvent(
    val presentationDestination: PresentationDestination
) : CardEvent

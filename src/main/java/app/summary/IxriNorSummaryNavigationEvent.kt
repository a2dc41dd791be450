/*
 * Card event that asks for navigation to the given presentation destination.
 */
package app.summary

import cardevent.CardEvent
import app.common.navigation.PresentationDestination

data class IxriNorSummaryNavigationEvent(
    val presentationDestination: PresentationDestination
) : CardEvent

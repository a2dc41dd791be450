/*
 * A card event that carries the URL for a guard events view-more request.
 */
package torrenix.ui

import cardevent.CardEvent

data class GuardEventsViewMoreCardEvent(val url: String) : CardEvent

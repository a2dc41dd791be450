package card

import cardevent.CardEvent

/**
 * Written for the build (in neither tree; the first commit's device card sends it): a tap on the device card's icon,
 * sent to the screen holding the card.
 */
object CardEventClick : CardEvent

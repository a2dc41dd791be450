package card

import cardevent.CardEvent

/** A tap on the device card's icon, sent to the screen holding the card. */
object CardEventClick : CardEvent

package midano

import cardevent.CardEvent

/** Sent by a home card to open the traffic priority screen. */
object MidaNoEvent : CardEvent

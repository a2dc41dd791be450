package supportcard

import cardevent.CardEvent

/** Sent by a home card to open the support center. */
object SupportEvent : CardEvent

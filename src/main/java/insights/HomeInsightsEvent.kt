package insights

import cardevent.CardEvent

/** Sent by a home card to open the insights screen. */
object HomeInsightsEvent : CardEvent

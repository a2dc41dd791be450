package nodes

import cardevent.CardEvent

/** Card events that open or close the pod details from the home screen. */
object NodeDetailsEvent : CardEvent

object NodeDetailsCloseEvent : CardEvent

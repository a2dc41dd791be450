package monitoringevents

import cardevent.CardEvent

/** A child card of the monitoring details asks to turn network awareness off. */
object DisableIxriNorPrivacyOffEvent : CardEvent

package app.device.events

import cardevent.CardEvent

/** Sent when a SIM error of the cellular connection has been resolved. */
object SimErrorEvent : CardEvent

package app.device.events

import cardevent.CardEvent

/** Sent to open the cellular network usage details. */
object OpenCellularDetailsEvent : CardEvent

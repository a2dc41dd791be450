package app.device.events

import cardevent.CardEvent

/** Sent to open the cellular network settings. */
object OpenCellularSettingsEvent : CardEvent

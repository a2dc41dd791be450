package app.device.events

import cardevent.CardEvent

/** Sent when a card's device selection is cleared, so the screen shows no single device. */
object DeviceSelectionCleared : CardEvent

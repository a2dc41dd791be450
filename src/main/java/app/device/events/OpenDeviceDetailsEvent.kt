package app.device.events

import cardevent.CardEvent

/** Sent when a card asks its screen to open the details of the devices it summarises. */
object OpenDeviceDetailsEvent : CardEvent

package app.device.events

import cardevent.CardEvent

/** Sent when the user confirms switching the network to cellular. */
object ConfirmCellularEvent : CardEvent

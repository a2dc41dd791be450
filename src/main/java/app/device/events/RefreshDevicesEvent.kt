package app.device.events

import event.BaseEvent

/** Sent when a card asks its screen to load its devices again. */
object RefreshDevicesEvent : BaseEvent()

package app.mironex

import event.BaseEvent

/** The outside-home protection card's "view all devices" link was tapped; index is the list position to open at. */
data class MiroNexViewAllDevicesClicked(val index: Int) : BaseEvent()

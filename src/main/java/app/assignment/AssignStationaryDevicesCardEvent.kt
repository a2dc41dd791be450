/*
 * Event object, extending BaseEvent, that carries a single device MAC address string.
 */
package app.assignment

import event.BaseEvent

data class AssignStationaryDevicesCardEvent(val macAddress : String) : BaseEvent()

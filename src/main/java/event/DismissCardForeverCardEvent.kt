package event

/**
 * The close button of the motion screen's stationary-device assignment card (AssignStationaryDevicesCard), sent to
 * the card's event listener.
 */
object DismissCardForeverCardEvent : BaseEvent()

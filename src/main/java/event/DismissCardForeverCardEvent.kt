package event

/**
 * The close button of the motion screen's stationary-device assignment card (AssignStationaryDevicesCard), sent to
 * the card's event listener. Written from that one user; declared nowhere in the first commit.
 */
object DismissCardForeverCardEvent : BaseEvent()

package app.isp.speedtest

import cardevent.CardEvent

/** Sent by the internet usage card when the user asks for a speed check. */
object CheckSpeedRequested : CardEvent

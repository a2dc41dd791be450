package rateapp

import cardevent.CardEvent

/** Sent by the rating card to open the app's store page. */
object RateAppEvent : CardEvent

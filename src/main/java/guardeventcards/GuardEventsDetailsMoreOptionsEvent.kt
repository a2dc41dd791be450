package guardeventcards

import cardevent.CardEvent

/** A Guard events list card's more-options button was tapped (the list reports it). */
class GuardEventsDetailsMoreOptionsEvent : CardEvent

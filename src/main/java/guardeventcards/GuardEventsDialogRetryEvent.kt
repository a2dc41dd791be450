package guardeventcards

import cardevent.CardEvent

/** A Guard events list card asks the list to fetch again with its present owner and filter. */
object GuardEventsDialogRetryEvent : CardEvent

package cards

import cardevent.CardEvent

/** A card's approval banner ended (success or failure); the card tells its fragment. */
object NotificationCompletedEvent : CardEvent

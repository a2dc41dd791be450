package sense

import cardevent.CardEvent

/** A card's tap that asks the motion screen (MotionFragment.onProcessed) for Sense settings. */
object SenseCardClicked : CardEvent

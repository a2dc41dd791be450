package sense

import cardevent.CardEvent

/**
 * A card's tap that asks the motion screen (MotionFragment.onProcessed) for Sense settings. Written for the build
 * from that one user (no card in the first commit sends it); declared nowhere in the first commit.
 */
object SenseCardClicked : CardEvent

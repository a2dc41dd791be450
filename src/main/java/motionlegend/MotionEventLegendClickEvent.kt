package motionlegend

import cardevent.CardEvent

/**
 * Sent to the parent fragment when the motion event legend card is tapped.
 */
object MotionEventLegendClickEvent : CardEvent

package events

import event.EventReceiver

/**
 * The motion screen (MotionFragment) as the receiver of its cards' events: the cards' setCardListener takes an
 * EventReceiver, whose handleEvent the screen overrides.
 */
interface MotionEventReceiver : EventReceiver

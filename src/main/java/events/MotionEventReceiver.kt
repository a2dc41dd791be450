package events

import event.EventReceiver

/**
 * The motion screen (MotionFragment) as the receiver of its cards' events: the cards' setCardListener takes an
 * EventReceiver, whose handleEvent the screen overrides. Written for the build from its one user; declared nowhere
 * in the first commit.
 */
interface MotionEventReceiver : EventReceiver

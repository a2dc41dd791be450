package event

/**
 * Base of the events that list items and settings rows pass up to the screen's EventReceiver.
 */
abstract class BaseEvent

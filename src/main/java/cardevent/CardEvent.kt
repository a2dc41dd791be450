package cardevent

/**
 * Marker for the events a card view sends to its parent fragment.
 */
interface CardEvent

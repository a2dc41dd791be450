package observer

/**
 * Marks an object that observes a lifecycle; the callbacks themselves come from lifecycle.Lifecycle2.
 */
interface Observer

/*
 * Wraps a set of events as an Exportable whose equality and hash delegate to that set, and reports
 * whether any event is of type SESSION_START.
 */
package app.core

class EventContainer(eventsList: Set<Event>) : Exportable {
    val events: Set<Event>

    /**
     * Computed once from the constructor argument, which is the same set that init assigns to
     * events.
     */
    override val isEmpty = eventsList.isEmpty()

    fun hasSessionStart(): Boolean {
        for (event in events) {
            if (event.type === EventType.SESSION_START) {
                return true
            }
        }
        return false
    }

    override fun toString(): String {
        return "BrazeEventContainer(eventsList=$events)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventContainer) {
            return false
        }
        return events == other.events
    }

    override fun hashCode(): Int {
        return events.hashCode()
    }

    init {
        events = eventsList
    }
}

package protectedevents

import eventliststate.ProtectedEventListState
import securityevent.ProtectedEventsPresentation

/**
 * What the protected events page shows: the events to put in its list (a new list or a further page) and where
 * the next page starts. The first state appends nothing.
 */
data class ProtectedEventListViewState(
    val presentation: ProtectedEventsPresentation = ProtectedEventsPresentation.Append(emptyList()),
    val lastEventTime: Long = 0,
    val hasMoreEvents: Boolean = false
) : ProtectedEventListState

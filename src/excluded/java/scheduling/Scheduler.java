/*
 * Accepts an event for a request and reports the outcome through a callback.
 */
package scheduling;

import runtime.EventInfo;
import runtime.EventRequest;

import transport.TransportCallback;

public interface Scheduler {
    void schedule(final EventRequest request, final EventInfo info, final TransportCallback callback);
}

/*
 * Runs on the scheduler's executor to hand one event to its transport backend and queue it for
 * storage. It finds the backend by the request's backend name, lets that backend transform the
 * event info, then runs a ScheduleEventTask through the scheduler's transaction runner. The
 * callback receives null on success, or the exception that stopped the dispatch.
 */
package scheduling;

import backends.TransportBackend;

import java.util.Objects;

import runtime.EventInfo;
import runtime.EventRequest;

import transport.TransportCallback;

public final class EventDispatchRunnable implements Runnable {
    public final EventScheduler scheduler;
    public final EventRequest request;
    public final TransportCallback callback;
    public final EventInfo info;

    public EventDispatchRunnable(final EventScheduler scheduler, final EventRequest request, final TransportCallback callback, final EventInfo info) {
        this.scheduler = scheduler;
        this.request = request;
        this.callback = callback;
        this.info = info;
    }

    @Override
    public final void run() {
        final EventScheduler scheduler = this.scheduler;
        final EventRequest request = this.request;
        final TransportCallback callback = this.callback;
        final EventInfo info = this.info;
        // This check sits outside the try block, so a null scheduler throws from run instead of
        // reaching the callback.
        Objects.requireNonNull(scheduler);
        try {
            TransportBackend backend = scheduler.backendRegistry.get(request.getBackendName());
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", request.getBackendName());
                EventScheduler.LOGGER.warning(format);
                // An unregistered backend name is reported to the callback as an
                // IllegalArgumentException, not thrown.
                callback.onResult(new IllegalArgumentException(format));
            } else {
                EventInfo transform = backend.transform(info);
                scheduler.transactionRunner.execute(new ScheduleEventTask(scheduler, request, transform));
                // Reached only after the transaction runner's execute returns without throwing.
                callback.onResult(null);
            }
        } catch (Exception e) {
            EventScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
            callback.onResult(e);
        }
    }
}

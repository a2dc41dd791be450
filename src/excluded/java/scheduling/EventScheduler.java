/*
 * Accepts event scheduling requests and moves the work off the caller's path. schedule only wraps
 * its arguments in an EventDispatchRunnable and hands it to the executor. That runnable later
 * reads the backend registry, transaction runner, event store and work initializer held in these
 * public fields.
 */
package scheduling;

import backends.BackendRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import jobs.WorkInitializer;

import persistence.EventStore;

import runtime.EventInfo;
import runtime.EventRequest;
import runtime.TransportRuntime;

import synchronization.EventStoreTransaction;

import transport.TransportCallback;

public final class EventScheduler implements Scheduler {
    /**
     * Named after TransportRuntime rather than this class, and also used by EventDispatchRunnable
     * for its warnings.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkInitializer workInitializer;
    public final EventStore eventStore;
    public final EventStoreTransaction transactionRunner;

    public EventScheduler(final Executor executor, final BackendRegistry backendRegistry, final WorkInitializer workInitializer, final EventStore eventStore, final EventStoreTransaction transactionRunner) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workInitializer = workInitializer;
        this.eventStore = eventStore;
        this.transactionRunner = transactionRunner;
    }

    @Override
    public final void schedule(final EventRequest request, final EventInfo info, final TransportCallback callback) {
        // Returns once the executor accepts the runnable; the callback is invoked by that
        // runnable, not here.
        this.executor.execute(new EventDispatchRunnable(this, request, callback, info));
    }
}

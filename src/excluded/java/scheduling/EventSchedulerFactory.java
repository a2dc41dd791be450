/*
 * Builds an EventScheduler from five providers for the injection graph. Each call to get pulls a
 * value from every provider and constructs a new scheduler. Whether the executor, registry, store
 * and other parts are shared between schedulers depends on those providers, not on this factory.
 */
package scheduling;

import backends.BackendRegistry;

import inject.Provider;

import java.util.concurrent.Executor;

import jobs.WorkInitializer;

import persistence.EventStore;

import synchronization.EventStoreTransaction;

public final class EventSchedulerFactory implements Provider {
    public final Provider<Executor> executor;
    public final Provider<BackendRegistry> backendRegistry;
    public final Provider<WorkInitializer> workInitializer;
    public final Provider<EventStore> eventStore;
    public final Provider<EventStoreTransaction> transactionRunner;

    public EventSchedulerFactory(final Provider<Executor> executor, final Provider<BackendRegistry> backendRegistry, final Provider<WorkInitializer> workInitializer, final Provider<EventStore> eventStore, final Provider<EventStoreTransaction> transactionRunner) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workInitializer = workInitializer;
        this.eventStore = eventStore;
        this.transactionRunner = transactionRunner;
    }

    @Override
    public final Object get() {
        // The raw Provider type is implemented, so the new scheduler is returned typed only as
        // Object.
        return new EventScheduler(this.executor.get(), this.backendRegistry.get(), this.workInitializer.get(), this.eventStore.get(), this.transactionRunner.get());
    }
}

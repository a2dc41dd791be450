/*
 * Creates a JobSchedulerExecutor from the context, event store and scheduler config supplied by
 * injected providers. Each get call pulls values from those providers and builds a new executor.
 */
package scheduling;

import android.content.Context;

import app.clock.Clock;
import app.clock.ElapsedClockFactory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import inject.Provider;

import jobs.JobSchedulerExecutor;

import persistence.EventStore;

public final class SchedulerFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<SchedulerConfig> configProvider;
    public final Provider<Clock> clockProvider;

    /**
     * The parameters are raw providers, so their element types are not checked at compile time. A
     * provider of the wrong type fails with a ClassCastException only when get runs.
     */
    public SchedulerFactory(final Provider contextProvider, final Provider eventStoreProvider, final Provider configProvider) {
        final ElapsedClockFactory clock = ElapsedClockFactory.ElapsedClockHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.clockProvider = clock;
    }

    @Override
    public final Object get() {
        final Context context = this.contextProvider.get();
        final EventStore eventStore = this.eventStoreProvider.get();
        final SchedulerConfig config = this.configProvider.get();
        this.clockProvider.get();
        return new JobSchedulerExecutor(context, eventStore, config);
    }
}

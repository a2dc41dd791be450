/*
 * Work run inside an event store transaction: it stores one transformed event for its request,
 * then asks the work initializer to ensure a job for that request.
 */
package scheduling;

import runtime.EventInfo;
import runtime.EventRequest;

import synchronization.EventStoreTransaction;

public final class ScheduleEventTask implements EventStoreTransaction.TransactionCallback {
    public final EventScheduler scheduler;
    public final EventRequest request;
    public final EventInfo info;

    public ScheduleEventTask(final EventScheduler scheduler, final EventRequest request, final EventInfo info) {
        this.scheduler = scheduler;
        this.request = request;
        this.info = info;
    }

    @Override
    public final Object run() {
        final EventScheduler scheduler = this.scheduler;
        final EventRequest request = this.request;
        final EventInfo info = this.info;
        scheduler.eventStore.persist(request, info);
        scheduler.workInitializer.ensureJob(request, 1);
        // Returns null because this callback has no result to hand back.
        return null;
    }
}

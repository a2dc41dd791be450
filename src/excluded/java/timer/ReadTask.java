/*
 * Named task that calls scheduler.reschedule(false, 2, 0) each time its timeout is queried, then
 * returns -1.
 */
package timer;

import tasks.Task;

public final class ReadTask extends Task {
    public final Scheduler scheduler;

    public ReadTask(String name, Scheduler scheduler) {
        super(name, true);
        this.scheduler = scheduler;
    }

    @Override
    public long getTimeout() {
        this.scheduler.reschedule(false, 2, 0);
        return -1L;
    }
}

/*
 * Runnable that does not run its work directly; when run, it passes its queued task to the
 * synchronization context's execute. The wrapped runnable and the delay are used only by toString.
 */
package grpc;

import android.support.v4.media.session.SessionStringHelper;

public final class ScheduledRunnable implements Runnable {
    public final SynchronizationContext context;
    public final SynchronizationContext.QueuedTask task;
    public final Runnable runnable;
    public final long delay;

    public ScheduledRunnable(SynchronizationContext context, SynchronizationContext.QueuedTask task, Runnable runnable, long delay) {
        this.context = context;
        this.task = task;
        this.runnable = runnable;
        this.delay = delay;
    }

    @Override
    public final void run() {
        this.context.execute(this.task);
    }

    @Override
    public final String toString() {
        // Produces the runnable's text, a note about scheduling, then the delay, with the helper
        // adding the delay and the closing parenthesis.
        return SessionStringHelper.appendDelay(new StringBuilder().append(this.runnable.toString())
                .append("(scheduled in SynchronizationContext with delay of "), this.delay, ")");
    }
}

/*
 * Executor that runs each task by posting it to a Handler's message queue, so tasks run on the
 * thread of that Handler's Looper.
 */
package app.compat;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        Handler handler = this.handler;
        Objects.requireNonNull(runnable);
        // post returns false when the Looper is quitting, and that case becomes a
        // RejectedExecutionException rather than a silently dropped task.
        if (handler.post(runnable)) {
            return;
        }
        throw new RejectedExecutionException(this.handler + " is shutting down");
    }
}

package app.common;

import java.util.concurrent.Executor;

import cancellation.CancellationGuard;
import tasks.CancelToken;
import tasks.TaskCompleter;

/**
 * Utility class to run a task that can be cancelled if the parent task was cancelled.
 */
public final class CancellableExecutor implements Executor {
    public final Executor delegate;
    public final CancelToken cancelSignal;
    public final CancellationGuard guard;
    public final TaskCompleter<?> completer;

    public CancellableExecutor(Executor delegate,
                        CancelToken cancelSignal,
                        CancellationGuard guard,
                        TaskCompleter<?> completer) {
        this.delegate = delegate;
        this.cancelSignal = cancelSignal;
        this.guard = guard;
        this.completer = completer;
    }

    @Override
    public void execute(Runnable runnable) {
        Executor localDelegate = delegate;
        CancelToken localCancelSignal = cancelSignal;
        CancellationGuard localGuard = guard;
        TaskCompleter<?> localCompleter = completer;
        try {
            // Only failures in handing the task off are caught here; the task's own failures
            // happen later on another thread.
            localDelegate.execute(runnable);
        } catch (RuntimeException e) {
            // Cancel when cancellation was requested, otherwise fail the task; rethrow either way.
            if (localCancelSignal.isCancellationRequested()) {
                localGuard.cancel();
            } else {
                localCompleter.setException(e);
            }
            // The exception is rethrown so the caller also sees the rejection, after the task has
            // been settled.
            throw e;
        }
    }
}

/*
 * Schedules callables so that they run one at a time through this runner's SerialExecutor. Each
 * call returns a task that completes, fails or is canceled.
 */
package app.common;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import cancellation.CancellationGuard;
import support.StateChecks;
import tasks.CancelToken;
import tasks.CompletableTask;
import tasks.TaskCompleter;
import tasks.TaskResult;

/**
 * Common logic for classes that want to run a callable.
 */
public abstract class CallableTaskRunner<T, S> {
    public final AtomicInteger refCount = new AtomicInteger(0);

    @RecentlyNonNull
    public final SerialExecutor serialExecutor = new SerialExecutor();

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    @RecentlyNonNull
    public final TaskResult callTask(@RecentlyNonNull Executor executor,
                                   @RecentlyNonNull final Callable<S> callable,
                                   @RecentlyNonNull CancelToken cancellationToken) {
        // Callers must hold a reference first. With refCount at 0 the state check fails and
        // nothing is scheduled.
        StateChecks.checkState(refCount.get() > 0);

        // An already canceled token gives back a task that is already canceled, and no work is
        // queued.
        if (cancellationToken.isCancellationRequested()) {
            CompletableTask<S> canceledTask = new CompletableTask<>();
            canceledTask.markCanceled();
            return canceledTask;
        }
        final CancellationGuard guard = new CancellationGuard(1);
        final TaskCompleter<S> completer = new TaskCompleter<>((CancelToken) guard.token);

        // If the given executor throws, CancellableExecutor fails or cancels the completer and
        // then rethrows. A RejectedExecutionException is then caught by SerialExecutor, which
        // moves on to the next queued task.
        executor = new CancellableExecutor(executor, cancellationToken, guard, completer);
        serialExecutor.execute(executor, new CallableTask(this, cancellationToken, guard, callable, completer));
        return completer.task;
    }
}

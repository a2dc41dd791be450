/*
 * Serializes runnables so that only one is in flight at a time. Later runnables wait in a queue
 * together with the executor they were submitted for. running marks that the slot is taken, and
 * runNext hands the slot to the next queued task or clears it when the queue is empty.
 */
package app.common;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import billing.SerialRunnable;

/**
 * A class that runs runnables in serial.
 */
public final class SerialExecutor {

    public final Object lock = new Object();

    public final ArrayDeque<ExecutorTask> pendingTasks = new ArrayDeque<>();

    public final AtomicReference<Thread> runningThread = new AtomicReference<>();

    public boolean running;

    /**
     * Executes a runnable in serial task queue.
     */
    public final void execute(@RecentlyNonNull Executor executor, @RecentlyNonNull Runnable runnable) {
        // The decision is made under lock but dispatch happens outside it, so the lock is never
        // held while the runnable runs, even on an executor that runs it inline.
        synchronized (lock) {
            if (!running) {
                running = true;
            } else {
                pendingTasks.add(new ExecutorTask(executor, runnable));
                return;
            }
        }

        runnable = new SerialRunnable(this, runnable, 4);

        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // A rejected runnable is dropped and the slot is passed on, so running does not stay
            // true with nothing left to release it.
            runNext();
        }
    }

    /**
     * Executes a runnable in serial task queue now.
     */
    public final void executeNow(Executor executor, Runnable runnable) {
        // This skips the running check because its caller, runNext, already holds the slot.
        runnable = new SerialRunnable(this, runnable, 4);

        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            runNext();
        }
    }

    /**
     * Dispatches pending tasks in the queue to the delegate executor.
     */
    public final void runNext() {
        ExecutorTask task = null;
        synchronized (lock) {
            if (!pendingTasks.isEmpty()) {
                task = pendingTasks.remove();
            } else {
                running = false;
            }
        }
        if (task != null) {
            executeNow(task.executor, task.runnable);
        }
    }
}

package app.common;

import java.io.Closeable;

import support.StateChecks;

/**
 * Marks the current thread as the one running the serial executor; closing releases it and
 * dispatches the next pending task.
 */
public final class ThreadConfinementGuard implements Closeable {
    public final SerialExecutor serialExecutor;

    public ThreadConfinementGuard(SerialExecutor serialExecutor) {
        this.serialExecutor = serialExecutor;

        // The check fails if another thread is already marked as running, which enforces one
        // active task at a time.
        StateChecks.checkState(serialExecutor.runningThread.getAndSet(/* newValue= */ Thread.currentThread()) == null);
    }

    @Override
    public void close() {
        SerialExecutor localSerialExecutor = serialExecutor;
        localSerialExecutor.runningThread.set(null);
        // The running mark is cleared before runNext, so the next task's guard can claim the slot.
        localSerialExecutor.runNext();
    }
}

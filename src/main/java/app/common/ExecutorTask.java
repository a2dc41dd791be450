package app.common;

import java.util.concurrent.Executor;

/**
 * Data model for serial executor pending tasks.
 */
public final class ExecutorTask {

    public final Executor executor;

    public final Runnable runnable;

    public ExecutorTask(Executor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }
}

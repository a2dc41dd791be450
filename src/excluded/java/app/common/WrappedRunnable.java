package app.common;

/**
 * A Runnable that runs the delegate with the thread pool's current context.
 */
public final class WrappedRunnable implements Runnable {
    /**
     * The delegated {@link Runnable}.
     */
    public final Runnable delegate;

    public WrappedRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // The context is read from the current thread when run() is called, not when the wrapper
        // was created.
        TaskThreadPool.runWithContext(TaskThreadPool.currentContext.get(), delegate);
    }
}

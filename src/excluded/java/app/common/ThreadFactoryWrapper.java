package app.common;

import java.util.concurrent.ThreadFactory;

import app.network.http.DelegatingRunnable;

/**
 * A ThreadFactory that wraps each runnable before handing it to the delegate factory.
 */
public final class ThreadFactoryWrapper implements ThreadFactory {
    /**
     * The delegate {@link ThreadFactory}.
     */
    public final ThreadFactory delegate;

    public ThreadFactoryWrapper(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The delegate receives the wrapped runnable, not the original one.
        return delegate.newThread(new DelegatingRunnable(runnable, 1));
    }
}

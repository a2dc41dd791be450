/*
 * A Runnable whose run() does nothing, shared through a single INSTANCE.
 */
package app.common;

/**
 * No-op Runnable singleton.
 */
public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public void run() {
    }
}

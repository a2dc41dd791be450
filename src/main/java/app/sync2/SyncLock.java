/*
 * Holds one shared Object for callers to synchronize on.
 */
package app.sync2;

public final class SyncLock {
    public static final Object lock = new Object();
}

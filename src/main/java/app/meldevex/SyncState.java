/*
 * Tracks synchronisation as one of three stateless shared instances, Idle, Syncing or Failed.
 * Failed carries no error detail, and all three compare by identity.
 */
package app.meldevex;

public abstract class SyncState {

    public static final class Idle extends SyncState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Syncing extends SyncState {
        public static final Syncing INSTANCE = new Syncing();
    }

    public static final class Failed extends SyncState {
        public static final Failed INSTANCE = new Failed();
    }
}

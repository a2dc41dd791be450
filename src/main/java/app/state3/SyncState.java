/*
 * Idle or Busy marker as field-free singletons; it holds no data beyond which subtype is used.
 */
package app.state3;

public abstract class SyncState {
    public final static class Idle extends SyncState {
        public static final Idle INSTANCE = new Idle();
    }
    public final static class Busy extends SyncState {
        public static final Busy INSTANCE = new Busy();
    }
}

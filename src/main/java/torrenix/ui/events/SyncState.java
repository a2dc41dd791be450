package torrenix.ui.events;

/**
 * Use instanceof on these cases: equals is not overridden and the implicit public constructors
 * allow more instances.
 */
public abstract class SyncState {

    public static final class Idle extends SyncState {

        public static final Idle INSTANCE = new Idle();

    }

    public static final class Loading extends SyncState {

        public static final Loading INSTANCE = new Loading();
    }

    public static final class Done extends SyncState {

        public static final Done INSTANCE = new Done();

    }
}

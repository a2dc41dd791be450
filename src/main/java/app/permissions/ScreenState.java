package app.permissions;

/**
 * Abstract screen state with three stateless subclasses: loading, error and idle. Each is used
 * through its own shared instance, and none overrides equals, so comparison is by identity.
 */
public abstract class ScreenState {
    public final static class LoadingState extends ScreenState {
        public static final LoadingState instance = new LoadingState();
    }

    public final static class ErrorState extends ScreenState {
        public static final ErrorState instance = new ErrorState();
    }

    public final static class IdleState extends ScreenState {
        public final static IdleState instance = new IdleState();
    }
}

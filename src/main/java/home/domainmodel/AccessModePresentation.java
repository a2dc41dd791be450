/*
 * Four subclasses model the idle, loading, success and failure states, each exposed as a stateless
 * singleton. None holds data or overrides equals, so states compare by identity or by type.
 */
package home.domainmodel;

public abstract class AccessModePresentation {

    public AccessModePresentation() {
    }

    public static final class Idle extends AccessModePresentation {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends AccessModePresentation {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Success extends AccessModePresentation {
        public static final Success INSTANCE = new Success();
    }

    public static final class Failure extends AccessModePresentation {
        public static final Failure INSTANCE = new Failure();
    }
}

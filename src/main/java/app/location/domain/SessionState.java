/*
 * Two stateless session states, inactive and active, each a subclass of SessionState exposing one
 * shared INSTANCE.
 */
package app.location.domain;

public abstract class SessionState {

    public static final class InactiveSession extends SessionState {
        public static final InactiveSession INSTANCE = new InactiveSession();
    }

    public static final class ActiveSession extends SessionState {
        public static final ActiveSession INSTANCE = new ActiveSession();
    }

}

/*
 * A closed set of service states, each a stateless singleton, so states can be compared by
 * reference.
 */
package app.state4;

public abstract class ServiceState {

    public static final class FailedState extends ServiceState {
        public static final FailedState INSTANCE = new FailedState();
    }

    public static final class ReadyState extends ServiceState {
        public static final ReadyState INSTANCE = new ReadyState();
    }

    public static final class RunningState extends ServiceState {
        public static final RunningState INSTANCE = new RunningState();
    }

}

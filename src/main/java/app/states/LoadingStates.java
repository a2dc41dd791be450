/*
 * Three stateless LoadingStates variants, Idle, Loading and Failed, each with one shared INSTANCE,
 * so callers can tell them apart by type.
 */
package app.states;

public interface LoadingStates {
    final class Idle implements LoadingStates {
        public static final LoadingStates.Idle INSTANCE = new LoadingStates.Idle();
    }

    final class Loading implements LoadingStates {
        public static final LoadingStates.Loading INSTANCE = new LoadingStates.Loading();
    }

    final class Failed implements LoadingStates {
        public static final LoadingStates.Failed INSTANCE = new LoadingStates.Failed();
    }
}

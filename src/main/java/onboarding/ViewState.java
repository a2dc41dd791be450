/*
 * Three stateless onboarding view states, loading, empty and error, each a subclass holding one
 * shared instance in a static field, so no state carries data.
 */
package onboarding;

public abstract class ViewState {

    public static final class LoadingState extends ViewState {

        public static final LoadingState instance = new LoadingState();

    }

    public static final class EmptyState extends ViewState {

        public static final EmptyState instance = new EmptyState();

    }

    public static final class ErrorState extends ViewState {

        public static final ErrorState instance = new ErrorState();

    }

}

/*
 * Four stateless UI states, each a singleton subclass reached through INSTANCE. None of them
 * overrides equals, so a match relies on identity or instanceof rather than on any field.
 */
package app.devices.ui;

public abstract class UiState {

    public UiState() {
    }

    public static final class UiStateFirst extends UiState{
        public static final UiStateFirst INSTANCE = new UiStateFirst();
    }
    public static final class UiStateSecond extends UiState{
        public static final UiStateSecond INSTANCE = new UiStateSecond();

    }
    public static final class UiStateThird extends UiState{
        public static final UiStateThird INSTANCE = new UiStateThird();
    }

    public static final class UiStateFourth extends UiState{
        public static final UiStateFourth INSTANCE = new UiStateFourth();
    }
}

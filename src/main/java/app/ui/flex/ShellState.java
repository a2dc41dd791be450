package app.ui.flex;

/**
 * Two cases. Test them with instanceof, since equals is not overridden.
 */
public abstract class ShellState {

    public static final class Expanded extends ShellState {

        public static final Expanded INSTANCE = new Expanded();
    }

    public static final class Collapsed extends ShellState {

        public static final Collapsed INSTANCE = new Collapsed();
    }
}

package app.ui.state2;

/**
 * Two singleton states; neither overrides equals, so compare by identity or type.
 */
public abstract class TalbeNexState {

    public static final class Connected extends TalbeNexState {

        public static final Connected INSTANCE = new Connected();
    }

    public static final class Disconnected extends TalbeNexState {

        public static final Disconnected INSTANCE = new Disconnected();
    }
}

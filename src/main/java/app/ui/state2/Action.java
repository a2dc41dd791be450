/*
 * Two actions, Confirm and Dismiss, each exposed as a single shared instance with no fields.
 */
package app.ui.state2;

public abstract class Action {

    public static final class Confirm extends Action {

        public static final Confirm INSTANCE = new Confirm();
    }

    public static final class Dismiss extends Action {

        public static final Dismiss INSTANCE = new Dismiss();
    }
}

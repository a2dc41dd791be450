/*
 * Three stateless action states, done, running and pending, each a final subclass of ActionState
 * that holds its single shared instance in a static field.
 */
package settings.presentation;

public abstract class ActionState {

    public static final class DoneAction extends ActionState {

        public static final DoneAction instance = new DoneAction();

    }

    public static final class RunningAction extends ActionState {

        public static final RunningAction instance = new RunningAction();

    }

    public static final class PendingAction extends ActionState {

        public static final PendingAction instance = new PendingAction();

    }

}

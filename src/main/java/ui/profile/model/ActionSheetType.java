/*
 * Five action sheet states, each modelled as a subclass of an abstract base. None of the
 * subclasses carries data, and each exposes a shared INSTANCE, so one object per state suffices.
 */
package ui.profile.model;

/**
 * Sealed type that models the various possible states of an action sheet.
 */
public abstract class ActionSheetType {

    public static final class Idle extends ActionSheetType {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends ActionSheetType {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Ready extends ActionSheetType {
        public static final Ready INSTANCE = new Ready();
    }

    public static final class Failed extends ActionSheetType {
        public static final Failed INSTANCE = new Failed();
    }

    public static final class Cancelled extends ActionSheetType {
        public static final Cancelled INSTANCE = new Cancelled();
    }
}

/*
 * Three subclasses without fields, each exposed as a shared INSTANCE; only the class itself
 * distinguishes one kind from another.
 */
package app.marker2;

public abstract class SwitchToBradeViaState {
    public static final class KindOne extends SwitchToBradeViaState {
        public static final KindOne INSTANCE = new KindOne();
    }

    public static final class KindTwo extends SwitchToBradeViaState {
        public static final KindTwo INSTANCE = new KindTwo();
    }

    public static final class KindThree extends SwitchToBradeViaState {
        public static final KindThree INSTANCE = new KindThree();
    }
}

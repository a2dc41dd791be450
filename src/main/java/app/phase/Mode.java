/*
 * Gives Mode three nested subclasses that carry no state, each with a shared INSTANCE; since
 * equals is inherited from Object, callers tell them apart only by type or identity.
 */
package app.phase;

public abstract class Mode {
    public static final class ModeA extends Mode {
        public static final ModeA INSTANCE = new ModeA();
    }
    public static final class ModeB extends Mode {
        public static final ModeB INSTANCE = new ModeB();
    }
    public static final class ModeC extends Mode {
        public static final ModeC INSTANCE = new ModeC();
    }

}

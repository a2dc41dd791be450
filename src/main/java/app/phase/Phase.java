package app.phase;

/**
 * Each phase is a stateless singleton subclass, so phases are compared by identity; use the
 * INSTANCE fields rather than new objects.
 */
public abstract class Phase {
    public static final class PhaseA extends Phase {
        public static final PhaseA INSTANCE = new PhaseA();
    }
    public static final class PhaseB extends Phase {
        public static final PhaseB INSTANCE = new PhaseB();
    }
    public static final class PhaseC extends Phase {
        public static final PhaseC INSTANCE = new PhaseC();
    }
    public static final class PhaseD extends Phase {
        public static final PhaseD INSTANCE = new PhaseD();
    }
    public static final class PhaseE extends Phase {
        public static final PhaseE INSTANCE = new PhaseE();
    }
    public static final class PhaseF extends Phase {
        public static final PhaseF INSTANCE = new PhaseF();
    }

    // The names StepToStateMapper gives the six phases, in order.
    public static final PhaseA First = PhaseA.INSTANCE;
    public static final PhaseB Second = PhaseB.INSTANCE;
    public static final PhaseC Third = PhaseC.INSTANCE;
    public static final PhaseD Fourth = PhaseD.INSTANCE;
    public static final PhaseE Fifth = PhaseE.INSTANCE;
    public static final PhaseF Sixth = PhaseF.INSTANCE;

}

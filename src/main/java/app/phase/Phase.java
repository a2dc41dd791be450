/*
 * Gives Phase six nested stateless subclasses, each reachable both through its own INSTANCE and
 * through a matching field on Phase. Initializing any subclass first completes Phase's own
 * initialization, so Phase's fields are always assigned first and their reads of each subclass's
 * INSTANCE trigger that subclass's setup. Inside that setup, the Phase field is still null, so the
 * subclass constructs its object. Phase then stores that same object, so each pair names one
 * instance.
 */
package app.phase;

public abstract class Phase {
    public static final class PhaseA extends Phase {
        /**
         * During Phase's initialization Phase.First still reads null here, so this branch creates
         * the object that First then adopts.
         */
        public static final PhaseA INSTANCE = Phase.First != null ? Phase.First : new PhaseA();
    }
    public static final class PhaseB extends Phase {
        public static final PhaseB INSTANCE = Phase.Second != null ? Phase.Second : new PhaseB();
    }
    public static final class PhaseC extends Phase {
        public static final PhaseC INSTANCE = Phase.Third != null ? Phase.Third : new PhaseC();
    }
    public static final class PhaseD extends Phase {
        public static final PhaseD INSTANCE = Phase.Fourth != null ? Phase.Fourth : new PhaseD();
    }
    public static final class PhaseE extends Phase {
        public static final PhaseE INSTANCE = Phase.Fifth != null ? Phase.Fifth : new PhaseE();
    }
    public static final class PhaseF extends Phase {
        public static final PhaseF INSTANCE = Phase.Sixth != null ? Phase.Sixth : new PhaseF();
    }

    // The names StepToStateMapper gives the six phases, in order.
    public static final PhaseA First = PhaseA.INSTANCE != null ? PhaseA.INSTANCE : new PhaseA();
    /**
     * Each field reuses its subclass's INSTANCE, so comparing with == against either name gives
     * the same answer.
     */
    public static final PhaseB Second = PhaseB.INSTANCE != null ? PhaseB.INSTANCE : new PhaseB();
    public static final PhaseC Third = PhaseC.INSTANCE != null ? PhaseC.INSTANCE : new PhaseC();
    public static final PhaseD Fourth = PhaseD.INSTANCE != null ? PhaseD.INSTANCE : new PhaseD();
    public static final PhaseE Fifth = PhaseE.INSTANCE != null ? PhaseE.INSTANCE : new PhaseE();
    public static final PhaseF Sixth = PhaseF.INSTANCE != null ? PhaseF.INSTANCE : new PhaseF();

}

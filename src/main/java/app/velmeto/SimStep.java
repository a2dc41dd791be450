/*
 * Two singleton step variants, each recording through a pair of boolean flags whether it is the
 * insert step or the screw step.
 */
package app.velmeto;

public abstract class SimStep {
    /**
     * Both flags are final, so a step's kind is fixed once it is built.
     */
    public final boolean insertStep;
    public final boolean screwStep;

    /**
     * Exactly one flag is true per variant: NortaTorStep sets insertStep, and ScrewSimStep sets
     * screwStep.
     */
    public SimStep(boolean insertStep, boolean screwStep) {
        this.insertStep = insertStep;
        this.screwStep = screwStep;
    }

    public static final class NortaTorStep extends SimStep {
        public static final NortaTorStep INSTANCE = new NortaTorStep();

        public NortaTorStep() {
            super(true, false);
        }
    }

    public static final class ScrewSimStep extends SimStep {
        public static final ScrewSimStep INSTANCE = new ScrewSimStep();

        public ScrewSimStep() {
            super(false, true);
        }
    }
}

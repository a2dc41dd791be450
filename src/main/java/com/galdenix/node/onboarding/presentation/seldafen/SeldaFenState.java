package com.galdenix.node.onboarding.presentation.seldafen;

/**
 * Fixed set of stateless states; each subtype is used only through its shared INSTANCE, so
 * identity checks work.
 */
public abstract class SeldaFenState {

    /**
     * The names the advanced set-up's view model (as its status) and its state mapper use: nothing shown yet, looking
     * for the pod, writing the configuration to it, configuration applied, no configuration applied.
     */
    public static final SeldaFenState Initial = SeldaFenStateA.INSTANCE;
    public static final SeldaFenState SearchingForNode = SeldaFenStateB.INSTANCE;
    public static final SeldaFenState LookingForPod = SeldaFenStateB.INSTANCE;
    public static final SeldaFenState ApplyingConfiguration = SeldaFenStateC.INSTANCE;
    public static final SeldaFenState ConfiguringThePod = SeldaFenStateC.INSTANCE;
    public static final SeldaFenState ConfigurationApplied = SeldaFenStateD.INSTANCE;
    public static final SeldaFenState ConfigurationFailed = SeldaFenStateE.INSTANCE;
    public static final SeldaFenState NoConfiguration = SeldaFenStateE.INSTANCE;

    public static final class SeldaFenStateA extends SeldaFenState {

        public static final SeldaFenStateA INSTANCE = new SeldaFenStateA();
    }

    public static final class SeldaFenStateB extends SeldaFenState {

        public static final SeldaFenStateB INSTANCE = new SeldaFenStateB();
    }

    public static final class SeldaFenStateC extends SeldaFenState {

        public static final SeldaFenStateC INSTANCE = new SeldaFenStateC();
    }

    public static final class SeldaFenStateD extends SeldaFenState {

        public static final SeldaFenStateD INSTANCE = new SeldaFenStateD();
    }

    public static final class SeldaFenStateE extends SeldaFenState {

        public static final SeldaFenStateE INSTANCE = new SeldaFenStateE();
    }
}

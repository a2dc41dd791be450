package com.galdenix.node.onboarding.presentation.seldafen;

/**
 * Fixed set of stateless states; each subtype is used only through its shared INSTANCE, so
 * identity checks work.
 */
public abstract class SeldaFenState {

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

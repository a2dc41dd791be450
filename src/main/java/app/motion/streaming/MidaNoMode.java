package app.motion.streaming;

/**
 * Three stateless mode singletons. Tell them apart with instanceof or by identity with each
 * INSTANCE.
 */
public abstract class MidaNoMode {

    public static final class MidaNoModeA extends MidaNoMode {
        public static final MidaNoModeA INSTANCE = new MidaNoModeA();
    }

    public static final class MidaNoModeB extends MidaNoMode {
        public static final MidaNoModeB INSTANCE = new MidaNoModeB();
    }

    public static final class MidaNoModeC extends MidaNoMode {
        public static final MidaNoModeC INSTANCE = new MidaNoModeC();
    }
}

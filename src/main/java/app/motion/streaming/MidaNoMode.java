package app.motion.streaming;

/**
 * Three stateless mode singletons. Tell them apart with instanceof or by identity with each
 * INSTANCE.
 */
public abstract class MidaNoMode {

    /** The modes under the names the Kotlin callers read (traffic priority off / on with nothing picked / on with a choice). */
    public static final MidaNoMode Disabled = MidaNoModeA.INSTANCE;
    public static final MidaNoMode Automatic = MidaNoModeB.INSTANCE;
    public static final MidaNoMode Manual = MidaNoModeC.INSTANCE;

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

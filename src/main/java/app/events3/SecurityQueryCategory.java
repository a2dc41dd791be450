package app.events3;

/**
 * @noinspection ALL
 */
public abstract class SecurityQueryCategory {

    /**
     * Four cases. Check them with instanceof: the implicit public constructors allow instances
     * other than INSTANCE, and equals is not overridden.
     */
    public static final class Start extends SecurityQueryCategory {

        public static final Start INSTANCE = new Start();
    }

    public static final class Stop extends SecurityQueryCategory {

        public static final Stop INSTANCE = new Stop();

    }

    public static final class Pause extends SecurityQueryCategory {

        public static final Pause INSTANCE = new Pause();
    }

    public static final class Resume extends SecurityQueryCategory {

        public static final Resume INSTANCE = new Resume();
    }
}

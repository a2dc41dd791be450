/*
 * Five steps, Start, Pause, Resume, Finish and Abort, modeled as final subclasses with one shared
 * INSTANCE each; without equals overrides, steps compare by identity.
 */
package device.presentation2;

public abstract class Step {

    public static final class Start extends Step {

        public static final Start INSTANCE = new Start();
    }

    public static final class Pause extends Step {

        public static final Pause INSTANCE = new Pause();
    }

    public static final class Resume extends Step {

        public static final Resume INSTANCE = new Resume();
    }

    public static final class Finish extends Step {

        public static final Finish INSTANCE = new Finish();
    }

    public static final class Abort extends Step {

        public static final Abort INSTANCE = new Abort();
    }
}

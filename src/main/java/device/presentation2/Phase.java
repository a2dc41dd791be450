/*
 * Three phases, Starting, Running and Stopping, each a final subclass with one shared INSTANCE and
 * identity-based equality.
 */
package device.presentation2;

public abstract class Phase {

    public static final class Starting extends Phase {

        public static final Starting INSTANCE = new Starting();
    }

    public static final class Running extends Phase {

        public static final Running INSTANCE = new Running();
    }

    public static final class Stopping extends Phase {

        public static final Stopping INSTANCE = new Stopping();
    }
}

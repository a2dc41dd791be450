/*
 * Three statuses, Idle, Busy and Done, each a final subclass with a single shared INSTANCE.
 */
package device.presentation2;

public abstract class Status {

    public static final class Idle extends Status {

        public static final Idle INSTANCE = new Idle();
    }

    public static final class Busy extends Status {

        public static final Busy INSTANCE = new Busy();
    }

    public static final class Done extends Status {

        public static final Done INSTANCE = new Done();
    }
}

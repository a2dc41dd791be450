/*
 * Status values that carry an integer code: Idle uses 0 and Active uses 3, and each is exposed as
 * a shared INSTANCE. Since equals is not overridden, comparisons match only the same object.
 */
package app.state5;

public abstract class Status {
    public final int code;

    public Status(int code) {
        this.code = code;
    }

    public static final class Idle extends Status {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(0);
        }
    }

    public static final class Active extends Status {
        public static final Active INSTANCE = new Active();

        public Active() {
            super(3);
        }
    }
}

/*
 * Four outcome kinds, Pending, Succeeded, Cancelled and Failed, as stateless nested subclasses,
 * each with one shared INSTANCE. None carries a value, so a failure reports no cause.
 */
package person.domain;

public abstract class Outcome {
    public static final class Pending extends Outcome {
        public static final Pending INSTANCE = new Pending();
    }

    public static final class Succeeded extends Outcome {
        public static final Succeeded INSTANCE = new Succeeded();
    }

    public static final class Cancelled extends Outcome {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Failed extends Outcome {
        public static final Failed INSTANCE = new Failed();
    }
}

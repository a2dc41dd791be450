/*
 * Two choices, First and Second, each a stateless subclass used through a shared INSTANCE.
 */
package person.domain;

public abstract class Choice {
    public static final class First extends Choice {
        public static final First INSTANCE = new First();
    }

    public static final class Second extends Choice {
        public static final Second INSTANCE = new Second();
    }
}

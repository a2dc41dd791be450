/*
 * Offers three stateless choices, First, Second and Third, as nested subclasses with shared
 * instances. With no equals override, they compare by identity.
 */
package app.meldevex;

public abstract class Choice {

    public static final class First extends Choice {
        public static final First INSTANCE = new First();
    }

    public static final class Second extends Choice {
        public static final Second INSTANCE = new Second();
    }

    public static final class Third extends Choice {
        public static final Third INSTANCE = new Third();
    }
}

/*
 * Three singleton tiers, each a nested subclass with one shared INSTANCE that is matched by
 * identity.
 */
package app.choice;

public abstract class Tier {

    public static final class Alpha extends Tier {
        public static final Alpha INSTANCE = new Alpha();
    }

    public static final class Beta extends Tier {
        public static final Beta INSTANCE = new Beta();
    }

    public static final class Gamma extends Tier {
        public static final Gamma INSTANCE = new Gamma();
    }
}

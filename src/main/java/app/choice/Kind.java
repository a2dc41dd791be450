/*
 * Six singleton kinds, each a nested subclass holding one shared INSTANCE. No subclass overrides
 * equals, so code that uses the INSTANCE fields can match kinds by identity or by type.
 */
package app.choice;

public abstract class Kind {

    public static final class Alpha extends Kind {
        public static final Alpha INSTANCE = new Alpha();
    }

    public static final class Beta extends Kind {
        public static final Beta INSTANCE = new Beta();
    }

    public static final class Gamma extends Kind {
        public static final Gamma INSTANCE = new Gamma();
    }

    public static final class Delta extends Kind {
        public static final Delta INSTANCE = new Delta();
    }

    public static final class Epsilon extends Kind {
        public static final Epsilon INSTANCE = new Epsilon();
    }

    public static final class Zeta extends Kind {
        public static final Zeta INSTANCE = new Zeta();
    }
}
